package com.renlevan.mobile.fragment;

import androidx.fragment.app.Fragment;

import com.renlevan.mobile.R;
import com.renlevan.mobile.tabfragment.MealShop_TabFragment;
import com.renlevan.mobile.tabfragment.Meal_TabFragment;

/**
 * Home's meals tab: the week's meal plan and its grocery list, each in a tab of its own.
 */
public class MealFragment extends BlogFragment {

    @Override
    protected Fragment[] pages() {
        return new Fragment[]{new Meal_TabFragment(), new MealShop_TabFragment()};
    }

    @Override
    protected String[] titles() {
        return new String[]{getString(R.string.meal_plan), getString(R.string.grocery_list)};
    }
}
