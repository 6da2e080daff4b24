/*
 * Inflates the tab layout and view pager, fills the pager with the fragments from pages() under
 * the labels from titles(), and links the tabs to the pager. Subclasses change the content by
 * overriding those two methods only. Titles are looked up by page position, so both arrays must be
 * the same length.
 */
package com.renlevan.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.R;
import com.renlevan.mobile.tabfragment.About_TabFragment;
import com.renlevan.mobile.tabfragment.Blogs_TabFragment;

/**
 * Home's blog tab: the blog list and the about page, each in a tab of its own. MealFragment hosts
 * other pages the same way.
 */
public class BlogFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blog, container, false);
        ButterKnife.bind(this, rootView);

        // Built afresh each time the view is created. When the child manager already holds
        // restored pages, the FragmentPagerAdapter reuses them and these new instances go unused.
        final Fragment[] pages = pages();
        final String[] titles = titles();
        // The child manager keeps both pages inside this fragment.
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
        // This must follow setAdapter, because the tabs are built from the adapter's count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    protected Fragment[] pages() {
        return new Fragment[]{new Blogs_TabFragment(), new About_TabFragment()};
    }

    protected String[] titles() {
        // getString needs the fragment attached, which holds while onCreateView runs.
        return new String[]{getString(R.string.home_blog), getString(R.string.home_about)};
    }
}
