/*
 * Shows this week's grocery list, grouped by category in an expandable list, for a serve count the
 * user can raise or lower. onCreateView reads the saved serve count and starts a Retrofit request
 * with the user id, language and serve count. It then fills the Monday and Sunday labels. The
 * response comes later on the main thread, after getData has set firstDate and lastDate. A
 * successful response is merged with the list cached in AppComman, and the cached JSON, not the
 * response itself, becomes the list shown. setLoacalData records an item's checked state in that
 * same cache.
 */
package com.renlevan.mobile.tabfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.MealShopAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.GroceryItemsListed;
import com.renlevan.mobile.apientity.GroceryListObject;
import com.renlevan.mobile.apiresponse.GroceryResponse;

import infrastructure.AppComman;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealShop_TabFragment extends Fragment {

    @BindView(R.id.weekRecycleView)
    ExpandableListView weekRecycleView;
    @BindView(R.id.progressBar)
    GifView progressBar;
    @BindView(R.id.noData) ImageView no_data;

    /**
     * The one request in flight, kept so that a newer request or onDestroy can cancel it.
     */
    Call call;
    /**
     * Categories currently shown. It stays empty until a successful response, and the offline and
     * failure paths check it to decide whether to show the no-data image.
     */
    ArrayList<GroceryListObject> groceryListObjects;
    MealShopAdapter expandableListAdapter;
    @BindView(R.id.startWeekDate) TextView startWeekDate;
    @BindView(R.id.endWeek) TextView endWeek;
    @BindView(R.id.addBtn) ImageView addBtn;
    @BindView(R.id.removeBtn) ImageView removeBtn;

    @BindView(R.id.updateBtn) TextView updateBtn;
    @BindView(R.id.countText) TextView countText;
    /**
     * Item lists keyed by category name, next to the category names in server order.
     * prepareListData rebuilds both for the adapter.
     */
    HashMap<String, ArrayList<GroceryItemsListed>> mealDataChild;
    List<String> mealtDataHeader;

    /**
     * Serves the list is requested for. It starts from the saved count and never goes below zero.
     */
    int serveCount ;
    int lastUpdateServeCount = 1;
    /**
     * firstDate is this week's Monday at the current time of day, and lastDate is exactly one day
     * earlier, both in epoch milliseconds. getData sets them and the response handler reads them.
     */
    long firstDate , lastDate , currentDate;
    String firstMonth  = "" , lastMonth= "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.meal_shop_fragment, container, false);
        ButterKnife.bind(this, rootView);

        groceryListObjects = new ArrayList<>();
        serveCount = AppComman.getInstance(getContext()).getServCount();
        lastUpdateServeCount = serveCount;
        countText.setText(serveCount+ " "+ getResources().getString(R.string.serve));
        progressBar.setVisibility(View.VISIBLE);

        // The request starts before getData runs, but its callback cannot run until onCreateView
        // returns, so firstDate and lastDate are set by then.
        callGetGrocery();
        updateBtn.setVisibility(View.GONE);
        getData();

        return rootView;
    }

    @OnClick(R.id.addBtn) void setAddBtn(){

        setUpdateServe(true);
    }


    /**
     * Each change sends a new request, which cancels the pending one. The new count is saved only
     * in the response handler, and only when a cached list already exists. Removing at zero does
     * nothing: 1 becomes 0 and sends a request, then 0 stays 0 and sends none.
     */
    private void setUpdateServe(boolean plus){
        if (plus){
            serveCount++;

            callGetGrocery();
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (serveCount != 0) {
                serveCount--;

                callGetGrocery();
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.removeBtn) void setRemoveBtn(){

        setUpdateServe(false);
    }

    /**
     * Fills the Monday and Sunday labels for the current week. Calendar.set(DAY_OF_WEEK, MONDAY)
     * stays inside the calendar's own week, which is made to start on Monday whatever the locale,
     * so a Sunday belongs to the week before. On Wednesday 10 Jan, the labels read "08 Jan" and
     * "14 Jan".
     */
    private void getData() {

        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMM");
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
        Date dd = new Date();
        currentDate = dd.getTime();

        String[] dateArray = new String[7];
        for (int i = 0; i < 7; i++) {

            dateArray[i] = sdf.format(c.getTime());
            if (i == 0){
                firstMonth = sdf1.format(c.getTime());
                // The format-and-parse round trip keeps Monday with the current time of day, cut
                // to whole seconds.
                String dateTime = sdf2.format(c.getTime());
                try {
                     firstDate = (sdf2.parse(dateTime)).getTime();
                     // A day earlier: a list stored on or before it is from an earlier week.
                     lastDate = firstDate - 24 * 60 * 60 * 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if(i == 6){
                lastMonth = sdf1.format(c.getTime());
            }
            Log.i("dateTag", sdf.format(c.getTime()));
            // add carries over month ends. A week starting Mon 29 Jan ends on Sun 04 Feb, and
            // lastMonth reads Feb.
            c.add(Calendar.DAY_OF_WEEK, 1);  // number of days to add

        }
        startWeekDate.setText(dateArray[0] + " " + firstMonth);
        endWeek.setText(dateArray[6] + " " + lastMonth);
    }


    @OnClick(R.id.updateBtn) void setUpdateBtn(){

        callGetGrocery();
        progressBar.setVisibility(View.VISIBLE);
    }
    /**
     * call function to get grocery
     */
    private void callGetGrocery() {

        // Offline, no request is made. The view just hides the progress bar and keeps either the
        // existing list or the no-data image.
        if (AppComman.getInstance(getActivity()).isConnectingToInternet(getContext())) {

            RenleVanService apiService =
                    ServiceGenerator.createService(RenleVanService.class);

            // An earlier request still pending is for an older serve count, so it is dropped.
            if (call != null) {
                call.cancel();
            }
            call = apiService.callGrocery(AppComman.getInstance(getActivity()).
                    getUserID(), AppComman.getInstance(getContext()).getCurrentLanguage(), String.valueOf(serveCount));

            call.enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) {
                    Log.i("groceryUrl::", String.valueOf(call.request().url()));
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(getActivity()).
                            clearNonTouchableFlags(getActivity());
                    if (response != null) {

                            GroceryResponse groceryResponse = (GroceryResponse) response.body();
                            // Only a body with success == 1 counts. Anything else shows the
                            // server's error text, or a generic message when there is none.
                            if (groceryResponse != null && groceryResponse.getSuccess() == 1) {
                                if (groceryResponse.getGroceryList().size() != 0) {
                                    updateBtn.setVisibility(View.GONE);
                                    no_data.setVisibility(View.GONE);

                                    // Merge rules with the cache. An empty cache takes the server
                                    // list and this Monday's stamp. A changed serve count replaces
                                    // the list and saves the count. Otherwise the cache is kept
                                    // unless its stamp is from an earlier week.
                                    String groceryData = AppComman.getInstance(getContext()).getGresoryList();
                                        if (groceryData.equals("")){

                                            AppComman.getInstance(getContext()).setGresoryList(new Gson().toJson(groceryResponse.getGroceryList()));
                                            AppComman.getInstance(getContext()).setfirstDayMiliSec(firstDate);
                                            groceryData= AppComman.getInstance(getContext()).getGresoryList();
                                        } else{

                                            if (AppComman.getInstance(getContext()).getServCount() != serveCount){
                                                AppComman.getInstance(getContext()).setGresoryList(new Gson().toJson(groceryResponse.getGroceryList()));
                                                groceryData= AppComman.getInstance(getContext()).getGresoryList();
                                                AppComman.getInstance(getContext()).setServCount(serveCount);
                                            } else {
                                                // Example: the stamp is Monday 1 Jan and today is
                                                // Wednesday 10 Jan. lastDate is Sunday 7 Jan, which
                                                // is at or after 1 Jan, so the list is replaced. A
                                                // stamp from Monday 8 Jan is later than Sunday 7
                                                // Jan, so the cached list and its checked items are
                                                // kept.
                                                if (lastDate >= AppComman.getInstance(getContext()).getFirstDayMiliSec()){
                                                    AppComman.getInstance(getContext()).setGresoryList(new Gson().toJson(groceryResponse.getGroceryList()));
                                                    AppComman.getInstance(getContext()).setfirstDayMiliSec(firstDate);
                                                    groceryData = AppComman.getInstance(getContext()).getGresoryList();
                                                }

                                            }
                                            // The same week check runs after either branch. A list
                                            // replaced for a new serve count in a new week is also
                                            // re-stamped with this Monday.
                                            if (lastDate >= AppComman.getInstance(getContext()).getFirstDayMiliSec()){
                                                AppComman.getInstance(getContext()).setGresoryList(new Gson().toJson(groceryResponse.getGroceryList()));
                                                AppComman.getInstance(getContext()).setfirstDayMiliSec(firstDate);
                                            }

                                        }

                                    Type listType = new TypeToken<ArrayList<GroceryListObject>>() {
                                    }.getType();
                                    // The list shown comes from groceryData: the cached one, or
                                    // the server's where it replaced it.
                                    groceryListObjects = new Gson().fromJson(groceryData, listType);
                                    prepareListData(groceryListObjects);
                                    countText.setText(serveCount+ " "+ getResources().getString(R.string.serve));
                                    setAdapter();
                                } else {
                                    // An empty category list shows the no-data image and leaves
                                    // any earlier list in the view.
                                    no_data.setVisibility(View.VISIBLE);
                                }

                            } else {
                                if (groceryResponse != null && groceryResponse.getError() != null) {
                                    Snackbar.make(weekRecycleView, groceryResponse.getError(), Snackbar.LENGTH_SHORT).show();
                                } else {
                                    Snackbar.make(weekRecycleView, getResources().getString(R.string.serverError), Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            no_data.setVisibility(View.VISIBLE);
                        }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A request dropped for a newer one, or as the screen closed, shows nothing.
                    if (call.isCanceled()) {
                        return;
                    }

                    progressBar.setVisibility(View.GONE);
                    // If an earlier list is still loaded, the image is hidden and that list stays
                    // visible.
                    if (groceryListObjects.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                    }
                    AppComman.getInstance(getActivity()).
                            clearNonTouchableFlags(getActivity());

                    // Network I/O failures keep the current state and show a connection message.
                    // Other failures show the no-data image even over a loaded list.
                    if (t instanceof IOException) {
                        Snackbar.make(weekRecycleView, getResources().getString(R.string.checkConnection), Snackbar.LENGTH_SHORT).show();
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }

                }
            });


        } else {

            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(getActivity()).
                    clearNonTouchableFlags(getActivity());

            if (groceryListObjects.size() == 0) {
                no_data.setVisibility(View.VISIBLE);
            } else {
                no_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * prepare the list data
     * @param groceryListObjects
     */
    private void prepareListData(ArrayList<GroceryListObject> groceryListObjects) {
        mealtDataHeader = new ArrayList<>();
        this.groceryListObjects = groceryListObjects;
        mealDataChild = new HashMap<>();

        // A repeated category name adds a second header, but the map keeps only the last item list
        // under that name.
        for (GroceryListObject groceryListObject : groceryListObjects) {

            mealtDataHeader.add(groceryListObject.getGroceryCategoryName());
            mealDataChild.put(groceryListObject.getGroceryCategoryName(), groceryListObject.getGroceryItemsListeds());
        }
        List<String> list = new ArrayList<>();
        list.add("Dummy Text");
        list.add("Dummy Text");
        list.add("Dummy Text");
        list.add("Dummy Text");
        ArrayList<GroceryItemsListed> dd = new ArrayList<>();
        ArrayList<GroceryItemsListed> dd1 = new ArrayList<>();
        ArrayList<GroceryItemsListed> dd2 = new ArrayList<>();

    }

    /**
     * setting the expandable list adapter
     */
    private void setAdapter() {

        // A new adapter is built on each successful response, over the header list and map that
        // prepareListData just made.
        expandableListAdapter = new MealShopAdapter(getContext(), mealtDataHeader, mealDataChild, groceryListObjects, this);
        weekRecycleView.setAdapter(expandableListAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here sends the callback to onFailure as cancelled, and it returns before
        // touching any view.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Group and child positions index groceryListObjects directly and must be in range. The whole
     * list is written back into the cache, so a checked state lasts until the merge rules in
     * callGetGrocery replace the cache. The stamp and the saved serve count stay as they are.
     */
    public void setLoacalData(int grupePosition, int childPosition,boolean isChecked){

        groceryListObjects.get(grupePosition).getGroceryItemsListeds().get(childPosition).setChecked(isChecked);
        AppComman.getInstance(getContext()).setGresoryList(new Gson().toJson(groceryListObjects));
        prepareListData(groceryListObjects);

    }
}
