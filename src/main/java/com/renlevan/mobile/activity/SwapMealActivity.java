/*
 * Shows a searchable list of meals that can replace a given meal. onCreate decodes the meal passed
 * as JSON in the intent, takes its id and lowercased timing, and then callSwapListing requests
 * candidates for that timing; a successful non-empty reply is handed to setAdapter, which fills
 * the RecyclerView. Typing in the search field filters the adapter once it exists. moveToDetails
 * opens the details screen with request code 101, and an OK result from it is passed back to this
 * screen's caller before it closes.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.SwapAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.FoodListObject;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.FoodListResponse;

import infrastructure.AppComman;
import infrastructure.MyPreference;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwapMealActivity extends BaseActivity {


    /**
     * Holds the most recent Retrofit request started by callSwapListing.
     */
    Call call;
    @BindView(R.id.toolbar_top)
    Toolbar toolbar;

    @BindView(R.id.swapRecycleView)
    RecyclerView swapRecycleView;

    @BindView(R.id.searchView)
    EditText searchView;

    @BindView(R.id.progressBar)
    GifView progressBar;
    /**
     * Stays null until a successful reply with at least one item arrives.
     */
    SwapAdapter swapAdapter;


    ArrayList<FoodListObject> productListObjectArrayList;

    /**
     * Lowercased meal timing of the meal being replaced; it is sent as the request's meal type and
     * used to build the search hint.
     */
    String mealType;
    /**
     * Id of the meal being replaced, forwarded to the details screen under the "mealFrom" extra.
     */
    String mealFrom;
    int selectedPos = -1;
    /**
     * The meal being replaced, decoded from the intent; moveToDetails copies its day onto the
     * chosen meal.
     */
    private FoodListObject foodListObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swap_layout);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(SwapMealActivity.this);
        swapRecycleView.setLayoutManager(layoutManager);
        // The progress animation is hidden again in every response, failure and offline branch of
        // callSwapListing.
        progressBar.setVisibility(View.VISIBLE);

        toolbar.setNavigationIcon(R.drawable.icn_back_black);
        TextView txtView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txtView.setText(getString(R.string.swap_meal));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        if (getIntent() != null) {
            // The extra holds a FoodListObject serialized to JSON under the MyPreference.FoodObj
            // key.
            String json = getIntent().getStringExtra(MyPreference.FoodObj);
            Gson gson = new Gson();
            foodListObject = gson.fromJson(json, FoodListObject.class);
            mealFrom = foodListObject.getMealId();
            mealType = foodListObject.getMealTimings().toLowerCase();

            // Builds the plural for the hint: "lunch" becomes "lunches", any other timing just
            // gets "s", for example "dinner" gives "dinners", which is passed as the swapText
            // format argument.
            if (mealType.equalsIgnoreCase("lunch")) {
                searchView.setHint(getString(R.string.swapText,mealType+"es"));
            } else {
                searchView.setHint(getString(R.string.swapText,mealType+"s"));
            }
        }


        // Must come after the intent block, because the request sends mealType.
        callSwapListing();


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // the adapter only exists once a non-empty list has been loaded
                if (swapAdapter != null) {
                    // Filtering runs asynchronously through the adapter's Filter, which publishes
                    // the matching items back to the list.
                    swapAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back key.
        onBackPressed();
        return true;
    }


    private void callSwapListing() {
        // Touch input is blocked before anything else; each branch below, whether success, failure
        // or offline, clears the flags again, so the screen is not left locked.
        AppComman.getInstance(SwapMealActivity.this).setNonTouchableFlags(SwapMealActivity.this);
        if (AppComman.getInstance(SwapMealActivity.this).isConnectingToInternet(SwapMealActivity.this)) {

            Gson gson = new Gson();
            String json = AppComman.getInstance(SwapMealActivity.this).getUserObject();
            // The stored user profile is decoded only to send its food preferences with the
            // request.
            UserProfileObject userProfileObject = gson.fromJson(json, UserProfileObject.class);


            // Request parameters in order: user id, lowercased meal type, current language and
            // food preferences.
            call = ServiceGenerator.createService(RenleVanService.class).callSwapListing(AppComman.getInstance(SwapMealActivity.this).getUserID(), mealType, AppComman.getInstance(SwapMealActivity.this).getCurrentLanguage(), userProfileObject.getFoodPreferences());
            call.enqueue(new RetrofitCallback<>(SwapMealActivity.this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(SwapMealActivity.this).clearNonTouchableFlags(SwapMealActivity.this);
                    // A null response shows the generic server error dialog.
                    if (response != null) {
                        FoodListResponse swapListResponse = (FoodListResponse) response.body();
                        Gson gson = new Gson();
                        String responseJson = gson.toJson(swapListResponse);
                        Log.i("swapListingResponce:", responseJson);
                        // Only success == 1 with a non-empty list builds the adapter; an empty
                        // list leaves the screen blank and the adapter null, so searching does
                        // nothing, and a null body shows no dialog at all.
                        if (swapListResponse != null && swapListResponse.getSuccess() == 1) {

                            if (swapListResponse.getFoodListObjects().size() != 0) {
                                setAdapter(swapListResponse.getFoodListObjects());
                            }

                        } else if (swapListResponse != null) {
                            AppComman.getInstance(SwapMealActivity.this).showDialog(SwapMealActivity.this, swapListResponse.getError());
                        }
                    } else {
                        AppComman.getInstance(SwapMealActivity.this).showDialog(SwapMealActivity.this, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(SwapMealActivity.this).clearNonTouchableFlags(SwapMealActivity.this);
                    // An IOException is treated as a connection problem and gets the connection
                    // dialog; any other throwable shows the server error.
                    if (t instanceof IOException) {
                        AppComman.getInstance(SwapMealActivity.this).showDialog(SwapMealActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.checkConnection));
                    } else {
                        AppComman.getInstance(SwapMealActivity.this).showDialog(SwapMealActivity.this, getResources().getString(R.string.serverError));
                    }
                }
            }));
        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(SwapMealActivity.this).clearNonTouchableFlags(SwapMealActivity.this);
            AppComman.getInstance(SwapMealActivity.this).showDialog(SwapMealActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }



    /**
     * Each call creates a fresh adapter over the given list and replaces any earlier one on the
     * RecyclerView.
     */
    private void setAdapter(ArrayList<FoodListObject> productListObjectArrayList) {
        this.productListObjectArrayList = productListObjectArrayList;
        swapAdapter = new SwapAdapter(SwapMealActivity.this, productListObjectArrayList);
        swapRecycleView.setAdapter(swapAdapter);

    }


    /**
     * Copies the original meal's day onto the chosen meal, then sends the original id as
     * "mealFrom" and the chosen meal as JSON under FoodObj; onActivityResult checks for request
     * code 101.
     */
    public void moveToDetails(FoodListObject foodListObject) {

        foodListObject.setDay(this.foodListObject.getDay());
        Intent intent = new Intent(SwapMealActivity.this, SwapMealDetailsActivity.class);
        intent.putExtra("mealFrom", mealFrom);
        Gson gson = new Gson();
        String json = gson.toJson(foodListObject);

        intent.putExtra(MyPreference.FoodObj, json);
        startActivityForResult(intent, 101);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a code-101 result with RESULT_OK is handled: this screen returns OK to its own
        // caller and finishes, so a completed swap closes both screens, while a cancelled details
        // screen leaves this list open.
        if (requestCode == 101 && resultCode == RESULT_OK) {

            setResult(RESULT_OK);
            finish();
        }

    }

}
