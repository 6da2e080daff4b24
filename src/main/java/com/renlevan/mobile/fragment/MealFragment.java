package com.renlevan.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.R;
import com.renlevan.mobile.tabfragment.MealShop_TabFragment;
import com.renlevan.mobile.tabfragment.Meal_TabFragment;

/**
 * Home's meals tab: the week's meal plan and its grocery list, each in a tab of its own.
 */
public class MealFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blog, container, false);
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);

        final Fragment[] pages = {new Meal_TabFragment(), new MealShop_TabFragment()};
        final String[] titles = {getString(R.string.meal_plan), getString(R.string.grocery_list)};
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) rootView.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        return rootView;
    }
}
