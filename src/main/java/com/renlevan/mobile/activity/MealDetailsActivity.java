/*
 * Shows one meal's details from a FoodListObject passed as JSON in the launching intent, with
 * Ingredients and Directions tabs below a header. onCreate binds views through Butter Knife,
 * builds the tabbed pager, then parses the intent extra into foodListObject and fills the image,
 * name, serving count, cook time and level label. The pager adapter reads foodListObject each time
 * it creates a page, and the swap button sends the meal on to SwapMealActivity. When that screen
 * returns RESULT_OK, this one passes RESULT_OK to its own caller and closes.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.FoodListObject;
import com.renlevan.mobile.fragment.DirectionsFragment;
import com.renlevan.mobile.fragment.IngredientsFragment;

import infrastructure.AppComman;
import infrastructure.MyPreference;
import infrastructure.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsActivity extends BaseActivity {

    /**
     * Set only in onCreate from the intent; the adapter and setSwapBtn read it later and depend on
     * that parse having produced an object.
     */
    private FoodListObject foodListObject;

    @BindView(R.id.left)
    ImageButton backBtn;

    @BindView(R.id.meal_image)
    SimpleDraweeView meal_image;

    @BindView(R.id.mealName)
    TextView mealName;

    @BindView(R.id.mealOrder)
    TextView mealOrder;

    @BindView(R.id.cookTime)
    TextView cookTime;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.progressBar)
    GifView progressBar;

    @BindView(R.id.swapBtn)
    TextView tvSwap;

    @BindView(R.id.userLevel)
    TextView userLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meal_details_activity);
        ButterKnife.bind(this);

        backBtn.setVisibility(View.VISIBLE);
        mealOrder.setVisibility(View.VISIBLE);
        // The pager gets its adapter before setupWithViewPager, so the tab layout creates one tab
        // per page, two here; the loop then replaces each tab's view with an inflated custom_tabs
        // TextView.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tabs, null);
            tabLayout.getTabAt(i).setCustomView(tabOne);
        }
        // Fresco shows the food placeholder, center-cropped, while the remote meal image is
        // loading.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.img_food_placeholder))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
        meal_image.setHierarchy(hierarchy);
        if (getIntent() != null) {
            foodListObject = new Gson().fromJson(getIntent().getStringExtra(MyPreference.FoodObj), FoodListObject.class);
            getIntent().getBooleanExtra("isNextWeek", false);
            // The URL is a fixed prefix plus getMealImage(), so a meal image of a/b.jpg loads from
            // the uploads folder at a/b.jpg; that value must be a relative path.
            meal_image.setController(AppComman.getDraweeController(meal_image, "https://media.example/wp-content/uploads/" + foodListObject.getMealImage(), 786));

            if (!StringUtils.isEmpty(foodListObject.getMealName()))
                mealName.setText(foodListObject.getMealName());

            // An empty serving count falls back to 1, so the label reads the serves string
            // followed by 1.
            if (!StringUtils.isEmpty(foodListObject.getMealOrder()))
                mealOrder.setText(getString(R.string.serves) + foodListObject.getMealOrder());
            else
                mealOrder.setText(getString(R.string.serves) + "1");

            // Cook time is lower-cased, so '20 Mins' shows as '20 mins'; an empty value shows '0
            // mins'.
            if (!StringUtils.isEmpty(foodListObject.getTimeToCook()))
                cookTime.setText(foodListObject.getTimeToCook().toLowerCase());
            else
                cookTime.setText("0 mins");

            // The level label comes from getUserPreferenceSnack. A value ending in IN has every
            // '-IN' removed, so 'Beginner-IN' becomes 'Beginner', while 'LEVELIN' ends in IN but
            // has no '-IN' and stays as it is; an empty value hides the label.
            String user_level = foodListObject.getUserPreferenceSnack();
            if (!StringUtils.isEmpty(user_level)) {
                if (user_level.endsWith("IN")) {
                    user_level = user_level.replaceAll("-IN", "");
                }
                userLevel.setText(user_level);
            } else
                userLevel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.swapBtn)
    void setSwapBtn() {
        // Request code 147 is what onActivityResult checks to recognise the swap screen's reply;
        // the meal goes over as JSON under the same FoodObj key this screen reads.
        startActivityForResult(new Intent(MealDetailsActivity.this, SwapMealActivity.class).putExtra(MyPreference.FoodObj,
                new Gson().toJson(foodListObject)), 147);
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 147 closes this screen and hands RESULT_OK up; a
        // cancelled swap leaves it open.
        if (requestCode == 147 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new IngredientsFragment(), "Ingredients");
        adapter.addFrag(new DirectionsFragment(), "Directions");
        viewPager.setAdapter(adapter);
    }

    /**
     * Non-static inner class so getItem can read the enclosing activity's foodListObject.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mFragmentList.get(position);
            // Each call attaches a new Bundle holding both the ingredients and the description, so
            // both fragments receive the same two keys.
            Bundle bundle = new Bundle();
            bundle.putString("Ingredients", foodListObject.getIngredients());
            bundle.putString("Directions", foodListObject.getDescription());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages appear in the order added, so index 0 is Ingredients and index 1 Directions,
         * matching getPageTitle.
         */
        private void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled Directions, which matches the pages only while
            // exactly two are added.
            if (position == 0) {
                return "Ingredients";
            }
            return "Directions";
        }
    }
}
