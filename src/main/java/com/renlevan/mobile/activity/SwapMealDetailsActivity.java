/*
 * Shows one meal from a JSON-encoded FoodListObject passed in the launching Intent (image, name,
 * serving count, cook time and preference label), with Ingredients and Directions tabs below, and
 * lets the user confirm a meal swap. onCreate binds the views, builds the tabs, then decodes the
 * meal. The tab adapter reads that decoded object when pages are built, and the swap request reads
 * it together with the mealFrom extra. A swap tap blocks touches and shows the progress GIF, and
 * each outcome path hides the GIF and lifts the block. On success the activity clears
 * ServiceGenerator's cache and finishes with RESULT_OK.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.FoodListObject;
import com.renlevan.mobile.apiresponse.CommonResponse;
import com.renlevan.mobile.fragment.DirectionsFragment;
import com.renlevan.mobile.fragment.IngredientsFragment;

import infrastructure.AppComman;
import infrastructure.MyPreference;
import infrastructure.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwapMealDetailsActivity extends BaseActivity {
    @BindView(R.id.left)
    ImageButton backBtn;

    @BindView(R.id.meal_image)
    SimpleDraweeView meal_image;
    @BindView(R.id.mealName)
    TextView mealName;

    @BindView(R.id.userLevel)
    TextView userLevel;

    @BindView(R.id.mealOrder)
    TextView mealOrder;
    @BindView(R.id.cookTime)
    TextView cookTime;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.swapBtn)
    TextView tvSwap;

    @BindView(R.id.progressBar)
    GifView progressBar;

    private ViewPagerAdapter adapter;
    /**
     * Decoded from the Intent in onCreate and read later by the adapter's getItem and by
     * setConfirmSwap, so both depend on it having been set.
     */
    private FoodListObject foodListObject;
    /**
     * The caller's "mealFrom" extra, passed unchanged as a swap request parameter; it is null if
     * the extra is absent.
     */
    private String mealFrom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meal_details_activity);
        // Binding must come before any view field is touched: it fills the @BindView fields and
        // hooks the @OnClick methods.
        ButterKnife.bind(SwapMealDetailsActivity.this);

        tvSwap.setText(getString(R.string.confirmSwap));
        backBtn.setVisibility(View.VISIBLE);
        mealOrder.setVisibility(View.VISIBLE);

        // getItem reads foodListObject when the pager creates a page, so the object decoded
        // further down must be set before the pager first lays out its pages.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager so the tabs already exist; each of the two tabs gets its
        // own freshly inflated custom_tabs TextView as its view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tabs, null);
            tabLayout.getTabAt(i).setCustomView(tv);
        }

        // The placeholder is shown center-cropped until the remote meal image has been set.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.img_food_placeholder))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        meal_image.setHierarchy(hierarchy);

        if (getIntent() != null) {
            Gson gson = new Gson();
            // The extra stored under MyPreference.FoodObj holds the meal as JSON, and Gson maps it
            // back into a FoodListObject.
            foodListObject = gson.fromJson(getIntent().getStringExtra(MyPreference.FoodObj), FoodListObject.class);
            // The stored image name is appended to a fixed storage prefix to form the full image
            // address.
            meal_image.setController(AppComman.getDraweeController(meal_image, "https://s3.amazonaws.com/example-bucket/app/wp-content/uploads/" + foodListObject.getMealImage(), 786));

            if (!StringUtils.isEmpty(foodListObject.getMealName())) {
                mealName.setText(foodListObject.getMealName());
            }

            // The serving count falls back to 1: a missing or empty meal order shows the serves
            // label followed by "1".
            if (!StringUtils.isEmpty(foodListObject.getMealOrder())) {
                mealOrder.setText(getString(R.string.serves) + foodListObject.getMealOrder());
            } else{
                mealOrder.setText(getString(R.string.serves) + "1");
            }

            // Cook time is lowercased, so "20 Mins" is shown as "20 mins"; an empty value shows "0
            // mins".
            if(!StringUtils.isEmpty(foodListObject.getTimeToCook())){
                cookTime.setText(foodListObject.getTimeToCook().toLowerCase());
            } else {
                cookTime.setText("0 mins");
            }

            // The preference label is removed from the layout when there is no value, instead of
            // being shown blank.
            if(!StringUtils.isEmpty(foodListObject.getUserPreferenceSnack())) {
                userLevel.setText(foodListObject.getUserPreferenceSnack());
            } else {
                userLevel.setVisibility(View.GONE);
            }

            mealFrom = getIntent().getStringExtra("mealFrom");
        }
    }

    /**
     * Called on a tap of swapBtn through the debouncing listener set up by the binding class.
     */
    @OnClick(R.id.swapBtn)
    void setSwapBtn() {
        setConfirmSwap();
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        onBackPressed();
    }

    /**
     * Pages are registered in order, Ingredients at position 0 and Directions at position 1, which
     * matches the 0/else split in getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new IngredientsFragment(), "Ingredients");
        adapter.addFrag(new DirectionsFragment(), "Directions");
        viewPager.setAdapter(adapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The stored instance for this position gets a fresh Bundle each time, and both the
            // ingredients text and the description are put on every page.
            Fragment fragment = mFragmentList.get(position);
            Bundle args = new Bundle();
            args.putString("Ingredients", foodListObject.getIngredients());
            args.putString("Directions", foodListObject.getDescription());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The title argument is not kept; tab labels come from getPageTitle.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the directions label.
            return position == 0 ? getString(R.string.ingredients) : getString(R.string.directions);
        }
    }

    /**
     * Touch blocking and the progress GIF start before the connectivity check, so every branch
     * below, the offline one included, has to undo both.
     */
    private void setConfirmSwap() {
        AppComman.getInstance(SwapMealDetailsActivity.this).setNonTouchableFlags(SwapMealDetailsActivity.this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(SwapMealDetailsActivity.this).isConnectingToInternet(SwapMealDetailsActivity.this)) {

            Call<CommonResponse> call;
            RenleVanService mServices = ServiceGenerator.createService(RenleVanService.class);
            // The request carries the user id, the meal's day, mealFrom, the meal id, the current
            // language and the meal timings, in that order.
            call = mServices.callSwapPrduct(AppComman.getInstance(SwapMealDetailsActivity.this).getUserID(), foodListObject.getDay(),
                    mealFrom, foodListObject.getMealId(), AppComman.getInstance(SwapMealDetailsActivity.this).getCurrentLanguage(), foodListObject.getMealTimings());
            call.enqueue(new RetrofitCallback<>(SwapMealDetailsActivity.this, new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                    Log.i("SwapUrl:", call.request().url().toString());

                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(SwapMealDetailsActivity.this).clearNonTouchableFlags(SwapMealDetailsActivity.this);

                    if (response != null) {
                        CommonResponse responseBody = response.body();
                        Log.i("swapResponse:", new Gson().toJson(responseBody));

                        // Only a body with success equal to 1 counts as an accepted swap; any
                        // other value shows the server's error text, and a missing body shows the
                        // generic server error.
                        if (responseBody != null && responseBody.getSuccess() == 1) {

                            // The cache is cleared before returning, so data requested afterwards
                            // reflects the swap.
                            ServiceGenerator.clearAllCache();

                            // RESULT_OK tells the launching screen the swap went through; on any
                            // error the activity stays open and shows a dialog instead.
                            setResult(RESULT_OK);
                            SwapMealDetailsActivity.this.finish();

                        } else {
                            if (responseBody != null) {
                                AppComman.getInstance(SwapMealDetailsActivity.this).showDialog(SwapMealDetailsActivity.this, responseBody.getError());
                            } else {
                                AppComman.getInstance(SwapMealDetailsActivity.this).showDialog(SwapMealDetailsActivity.this, getResources().getString(R.string.serverError));
                            }
                        }
                    } else {
                        AppComman.getInstance(SwapMealDetailsActivity.this).showDialog(SwapMealDetailsActivity.this, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(SwapMealDetailsActivity.this).clearNonTouchableFlags(SwapMealDetailsActivity.this);
                    // An IOException means a network-level failure and is shown as a connection
                    // problem; any other throwable is reported as a server error.
                    if (t instanceof IOException) {
                        AppComman.getInstance(SwapMealDetailsActivity.this).showDialog(SwapMealDetailsActivity.this, getResources().getString(R.string.checkConnection));
                    } else {
                        AppComman.getInstance(SwapMealDetailsActivity.this).showDialog(SwapMealDetailsActivity.this, getResources().getString(R.string.serverError));
                    }
                }
            }));

        } else {
            // When offline no request is made; the GIF and touch block are undone at once and the
            // no-internet dialog is shown.
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(SwapMealDetailsActivity.this).clearNonTouchableFlags(SwapMealDetailsActivity.this);
            AppComman.getInstance(SwapMealDetailsActivity.this).showDialog(SwapMealDetailsActivity.this, getResources().getString(R.string.internetFail));
        }
    }
}
