/*
 * Shows a week of meal plans, one day at a time, loaded from the server for the selected weekday.
 * getData builds seven dates for either the current or the next week into the days array and
 * saveTaimeArrayList. It then fills the date strip, finds today's position and selects that day.
 * Each day selection stores currentDatePos and calls callGetfoodListing, which sends the weekday
 * name, the user's food and workout preferences, the language and the week flag. Its callback
 * swaps in the returned list and rebuilds the adapter. The arrows switch weeks and rebuild the
 * dates before loading again, and a return from the details screen or a changed food preference
 * also reloads.
 */
package com.renlevan.mobile.tabfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.MealDetailsActivity;
import com.renlevan.mobile.adapter.MealAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.FoodListObject;
import com.renlevan.mobile.apientity.SaveTime;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.FoodListResponse;

import infrastructure.AppComman;
import infrastructure.MyPreference;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * currentDatePos indexes both days and saveTaimeArrayList, so getData must rebuild them together
 * before any fetch reads that position.
 */
public class Meal_TabFragment extends Fragment {
    @BindView(R.id.weekRecycleView)
    RecyclerView weekRecycleView;
    @BindView(R.id.tueLayout)
    RelativeLayout tueLayout;
    @BindView(R.id.wedLayout)
    RelativeLayout wedLayout;
    @BindView(R.id.thuLayout)
    RelativeLayout thuLayout;
    @BindView(R.id.friLayout)
    RelativeLayout friLayout;
    @BindView(R.id.monLayout)
    RelativeLayout monLayout;
    @BindView(R.id.satLayout)
    RelativeLayout satLayout;
    @BindView(R.id.sunLayout)
    RelativeLayout sunLayout;
    @BindView(R.id.tueDate)
    TextView tueDate;
    @BindView(R.id.wedDate)
    TextView wedDate;
    @BindView(R.id.monDate)
    TextView monDate;
    @BindView(R.id.thuDate)
    TextView thuDate;
    @BindView(R.id.friDate)
    TextView friDate;
    @BindView(R.id.satDate)
    TextView satDate;
    @BindView(R.id.sunDate)
    TextView sunDate;
    @BindView(R.id.sunDay)
    TextView sunDay;
    @BindView(R.id.noData)
    ImageView no_data;
    @BindView(R.id.progressBar)
    GifView progressBar;
    @BindView(R.id.view_no_internet)
    RelativeLayout view_no_internet;
    /**
     * Trimmed date text of the last selected day, written by each day-click handler.
     */
    String day;
    @BindView(R.id.startWeekDate)
    TextView startWeekDate;
    @BindView(R.id.endWeek)
    TextView endWeek;
    MealAdapter mealAdapter;
    /**
     * The list the adapter shows and moveToDeatils indexes into; it is cleared before each request
     * and replaced by the response list on success.
     */
    ArrayList<FoodListObject> foodListObjectArrayList;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The last enqueued request, reassigned on every fetch.
     */
    Call call;

    @BindView(R.id.friDay)
    TextView friday;
    @BindView(R.id.wedDay)
    TextView wedDay;
    @BindView(R.id.tueDay)
    TextView tueDay;
    @BindView(R.id.monDay)
    TextView monDay;
    @BindView(R.id.satDay)
    TextView satDay;
    @BindView(R.id.thuDay)
    TextView thuDay;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Seven two-digit day-of-month strings, Monday first, written by getData.
     */
    String[] days;
    /**
     * True while the next week is shown; getData reads it to shift the calendar, and moveToDeatils
     * passes it on to the details screen.
     */
    private boolean isNextWeek;
    /**
     * One SaveTime per day, in the same order as days, holding the day text and its time in
     * milliseconds; the fetch turns the millis of the selected entry into a weekday name.
     */
    ArrayList<SaveTime> saveTaimeArrayList;
    String[] weekdays;
    /**
     * Index 0 to 6 of the selected day, with Monday as 0.
     */
    int currentDatePos;
    String[] meatTitileList;
    /**
     * Either "current" or "next"; it is sent as is to the server and read by managePrevNext.
     */
    private String week;
    /**
     * Profile parsed from the stored JSON; its food and workout preferences go with every request.
     */
    private UserProfileObject userProfileObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meal_fragment, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        weekRecycleView.setLayoutManager(mLayoutManager);
        foodListObjectArrayList = new ArrayList<>();

        // An adapter is set over the empty list at once, so the list view has one before any data
        // arrives.
        setAdapter();
        weekdays = getResources().getStringArray(R.array.weekdays);
        meatTitileList = getResources().getStringArray(R.array.meal_list);
        week = "current";
        ivNext.setVisibility(View.VISIBLE);
        ivPrev.setVisibility(View.INVISIBLE);

        userProfileObject = new Gson().fromJson(AppComman.getInstance(getActivity()).getUserObject(), UserProfileObject.class);

        // When nothing is stored or parsing yields null, an empty profile is used so that its
        // preference getters can still be called.
        if (userProfileObject == null) {

            userProfileObject = new UserProfileObject();
        }
        isNextWeek = false;
        // getData must run first because the fetch reads saveTaimeArrayList at currentDatePos.
        // getData already selects today's day, which starts a request, so the next call is skipped
        // by the guard in callGetfoodListing while the progress bar and the swipe container are
        // both visible.
        getData();
        callGetfoodListing(currentDatePos);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads the selected day.
                foodListObjectArrayList.clear();
                callGetfoodListing(currentDatePos);
            }
        });
        return view;

    }

    //handle resume
    @Override
    public void onResume() {
        super.onResume();
        // The stored profile is read again on each resume. The list reloads only when the food
        // preference differs from the one last used, so coming back without a change sends no
        // request.
        UserProfileObject tempUserObject = new Gson().fromJson(AppComman.getInstance(getActivity()).
                getUserObject(), UserProfileObject.class);

        if (tempUserObject != null
                && !tempUserObject.getFoodPreferences().equalsIgnoreCase(userProfileObject.getFoodPreferences())) {
            userProfileObject = tempUserObject;
            callGetfoodListing(currentDatePos);
        }
    }

    private void callGetfoodListing(int currentDate) {
        // A new request starts only if the progress bar or the swipe container is hidden. While a
        // normal load shows the spinner inside a visible container, further calls, such as a
        // second tap, do nothing.
        if (progressBar.getVisibility() != View.VISIBLE || swipeRefreshLayout.getVisibility() != View.VISIBLE) {
            // During a pull to refresh the swipe spinner already shows, so the GIF progress bar
            // stays hidden.
            if (swipeRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            weekRecycleView.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            view_no_internet.setVisibility(View.GONE);
            // Clearing here means a failure's size check below sees an empty list unless something
            // refilled it.
            foodListObjectArrayList.clear();
            // The screen stays non-touchable until one of the two callbacks clears the flags.
            AppComman.getInstance(getContext()).setNonTouchableFlags(getActivity());

            RenleVanService apiService = ServiceGenerator.createService(RenleVanService.class);
            // The day is sent as a lowercase English weekday name built from the stored millis of
            // the selected entry; for example, index 2 of a week built from Monday gives
            // "wednesday". week tells the server which week to use.
            call = apiService.callFoodList(AppComman.getInstance(getActivity()).
                            getUserID(), dayStringFormat(saveTaimeArrayList.get(currentDate).getDayMilisecond()), userProfileObject.getFoodPreferences(),
                    userProfileObject.getWorkoutPreference(), userProfileObject.getWorkOurDifficulty(),
                    AppComman.getInstance(getContext()).getCurrentLanguage(), week);

            call.enqueue(new RetrofitCallback<>(getActivity(), new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(getContext()).clearNonTouchableFlags(getActivity());
                    progressBar.setVisibility(View.GONE);

                    Log.i("mealByDayUrl::", call.request().url().toString());


                    swipeRefreshLayout.setRefreshing(false);
                    AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
                    // A null response and a response whose body is null or not a success both end
                    // with the no-data image.
                    if (response != null) {
                        no_data.setVisibility(View.GONE);
                        view_no_internet.setVisibility(View.GONE);
                        FoodListResponse foodListResponse = (FoodListResponse) response.body();
                        Log.i("foodListResponse:", new Gson().toJson(foodListResponse));
                        // Only a success value of 1 counts as data.
                        if (foodListResponse != null && foodListResponse.getSuccess() == 1) {
                            weekRecycleView.setVisibility(View.VISIBLE);
                            // The field now points to the response list, so a fresh adapter is
                            // built over it to show the new entries.
                            foodListObjectArrayList = foodListResponse.getFoodListObjects();

                            setAdapter();
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(getContext()).clearNonTouchableFlags(getActivity());
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
                    // For an IOException, the no-internet view is shown only when the list holds
                    // no items, which is the usual case since it is cleared before each request;
                    // any other failure shows the no-data image.
                    if (t instanceof IOException) {
                        if (foodListObjectArrayList.size() == 0) {
                            view_no_internet.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.GONE);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }));
        }
    }

    String firstMonth = "", lastMonth = "";

    //set day date 
    private void getData() {

        saveTaimeArrayList = new ArrayList<>();

        // Starts at the current moment and is then shifted and set to a Monday below.
        Calendar calendar = Calendar.getInstance();

        Date date = new Date();
/*
Get current date day
 */
        SimpleDateFormat currentSimpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat currentSimpleDateFormat1 = new SimpleDateFormat("MMM", Locale.getDefault());

        // Today's day of month, later matched against days to find currentDatePos.
        String currentDateDay = currentSimpleDateFormat.format(date);
/*
Get current day name
 */
        SimpleDateFormat currentSimpleDayNameFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String currentDayName = currentSimpleDayNameFormat.format(date);
/*
Date of week
 */
        days = new String[7];

        boolean isCurrentSunday = false;
        // The day name is read in English, so Sunday is found whatever the device language.
        if (currentDayName.equalsIgnoreCase("SUNDAY")) {
            isCurrentSunday = true;
        }
/*
Set next week
 */
        if (isNextWeek) {
            // Next week on a Sunday: adding one day lands on Monday, and clearing the flag lets
            // the Monday-forward path build that week. On any other day, adding seven days moves
            // into next week, and the set below moves back to that week's Monday.
            if (isCurrentSunday) {
                calendar.add(Calendar.DAY_OF_WEEK, + 1); //For sunday from next week added one day
                isCurrentSunday = false;
            } else {
                calendar.add(Calendar.DAY_OF_WEEK, + 7);
            }
        }
        // On a Sunday in the current week the calendar is not set to Monday, because
        // set(DAY_OF_WEEK, MONDAY) on a Sunday depends on the calendar's first day of week; the
        // loop counts back from today instead.
        if (!isCurrentSunday) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }


        // i walks positions 0 to 6 while d counts 6 down to 0. In the Sunday branch each date is
        // today minus d days, so on Sunday the 14th the entries run from Monday the 8th at i 0 to
        // Sunday the 14th at i 6.
        for (int i = 0, d = 6; i < 7; i++, d--) {

            if (isCurrentSunday) {
                SaveTime saveTime;
                Calendar cal1 = Calendar.getInstance();
                cal1.add(Calendar.DAY_OF_MONTH, -d);

                days[i] = currentSimpleDateFormat.format(cal1.getTime());
                saveTime = new SaveTime(currentSimpleDateFormat.format(cal1.getTime()), cal1.getTimeInMillis());

                saveTaimeArrayList.add(saveTime);
                if (i == 0) {
                    // The first month comes from position 0 (Monday) and the last from position 6
                    // (Sunday).
                    firstMonth = currentSimpleDateFormat1.format(cal1.getTime());
                    // At most the first three characters of the month are kept; a shorter name
                    // stays whole.
                    firstMonth = firstMonth.substring(0, Math.min(3, firstMonth.length()));
                }
                if (i == 6) {
                    lastMonth = currentSimpleDateFormat1.format(cal1.getTime());
                    lastMonth = lastMonth.substring(0, Math.min(3, lastMonth.length()));
                }
            } else {
                days[i] = currentSimpleDateFormat.format(calendar.getTime());
                SaveTime saveTime = new SaveTime(currentSimpleDateFormat.format(calendar.getTime()), calendar.getTimeInMillis());
                saveTaimeArrayList.add(saveTime);
                if (i == 0) {
                    firstMonth = currentSimpleDateFormat1.format(calendar.getTime());
                    firstMonth = firstMonth.substring(0, Math.min(3, firstMonth.length()));
                }
                if (i == 6) {
                    lastMonth = currentSimpleDateFormat1.format(calendar.getTime());
                    lastMonth = lastMonth.substring(0, Math.min(3, lastMonth.length()));
                }
            }
            // Only the Monday-forward path advances the calendar one day per pass; the Sunday
            // branch computes each date from today.
            if (!isCurrentSunday) {
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }

            // Matching is by day-of-month text: if today is "14" and days[3] is "14", position 3
            // (Thursday) is chosen. Next week's dates all lie within thirteen days of today, so
            // none match, and currentDatePos keeps the caller's value.
            if (currentDateDay.equals(days[i])) {
                currentDatePos = i;
            }

        }

        if (days.length != 0) {

            monDate.setText(days[0]);
            tueDate.setText(days[1]);
            wedDate.setText(days[2]);
            thuDate.setText(days[3]);
            friDate.setText(days[4]);
            satDate.setText(days[5]);
            sunDate.setText(days[6]);

            // Calling the matching day handler highlights that day and starts its fetch.
            switch (currentDatePos) {
                case 0:
                    setMonDate();
                    break;
                case 1:
                    setTueLayout();
                    break;
                case 2:
                    setWedLayout();
                    break;
                case 3:
                    thuLayout();
                    break;
                case 4:
                    setFriLayout();
                    break;
                case 5:
                    setSatLayout();
                    break;
                case 6:
                    setSunLayout();
                    break;
            }
            managePrevNext();
            // The start label gets a month only when the week spans two months. A week from 29 Jan
            // to 4 Feb shows the month on both ends; a week within one month shows it only on the
            // end label.
            if (firstMonth.equalsIgnoreCase(lastMonth)) {
                // Integer.parseInt turns "07" into 7 for the suffix helper, and the helper's
                // result is read as HTML.
                startWeekDate.setText(Html.fromHtml(AppComman.getInstance(getActivity()).getDayOfMonthSuffix(Integer.parseInt(days[0]))));
            } else {
                startWeekDate.setText(Html.fromHtml(AppComman.getInstance(getActivity()).getDayOfMonthSuffix(Integer.parseInt(days[0])) + " " + firstMonth));
            }
            endWeek.setText(Html.fromHtml(AppComman.getInstance(getActivity()).getDayOfMonthSuffix(Integer.parseInt(days[6])) + " " + lastMonth));

        }
    }


    private void setAdapter() {
        // Builds a new adapter over the list object the field holds now and hands it this
        // fragment.
        mealAdapter = new MealAdapter(Meal_TabFragment.this, foodListObjectArrayList);
        weekRecycleView.setAdapter(mealAdapter);
    }


    @OnClick(R.id.btn_tryAgain)
    void onClickBtnTryAgain() {
        // The try-again button reloads the selected day.
        callGetfoodListing(currentDatePos);
    }

    //get next week data
    @OnClick(R.id.iv_next)
    void onClickNext() {
        week = "next";
        // Position 0 is set before getData because no date of next week matches today, so Monday
        // is selected and fetched. The call after getData is then skipped by the guard while that
        // load shows progress. managePrevNext leaves these arrow states alone, since week is
        // "next".
        currentDatePos = 0;
        ivNext.setVisibility(View.INVISIBLE);
        ivPrev.setVisibility(View.VISIBLE);
        isNextWeek = true;
        getData();
        callGetfoodListing(currentDatePos);
    }

    //get current week data
    @OnClick(R.id.iv_prev)
    void onClickPrevious() {
        week = "current";
        // With the position just set to 0, the else branch hides both arrows. getData then selects
        // today's position again, and managePrevNext shows the next arrow because week is
        // "current".
        currentDatePos = 0;
        if (currentDatePos == 5 || currentDatePos == 6) {
            ivNext.setVisibility(View.VISIBLE);
            ivPrev.setVisibility(View.INVISIBLE);
        } else {
            ivNext.setVisibility(View.INVISIBLE);
            ivPrev.setVisibility(View.INVISIBLE);
        }
        isNextWeek = false;
        getData();
        callGetfoodListing(currentDatePos);
    }

    //monday date
    @OnClick(R.id.monLayout)
    void setMonDate() {
        // Each day handler takes its date text, highlights its own label, greys the other six,
        // stores its index and loads that day.
        day = monDate.getText().toString().trim();
        setButtonState(monDate);
        unselectedDate(tueDate, wedDate, thuDate, friDate, satDate, sunDate);
        currentDatePos = 0;
        callGetfoodListing(currentDatePos);
    }

    @OnClick(R.id.thuLayout)
    void thuLayout() {
        day = thuDate.getText().toString().trim();
        setButtonState(thuDate);
        unselectedDate(tueDate, wedDate, monDate, friDate, satDate, sunDate);
        currentDatePos = 3;
        callGetfoodListing(currentDatePos);
    }

    @OnClick(R.id.wedLayout)
    void setWedLayout() {
        day = wedDate.getText().toString().trim();
        setButtonState(wedDate);
        unselectedDate(tueDate, monDate, thuDate, friDate, satDate, sunDate);

        currentDatePos = 2;
        callGetfoodListing(currentDatePos);
    }

    @OnClick(R.id.tueLayout)
    void setTueLayout() {
        day = tueDate.getText().toString().trim();
        setButtonState(tueDate);
        unselectedDate(monDate, wedDate, thuDate, friDate, satDate, sunDate);
        currentDatePos = 1;
        // The index is passed directly here, and it equals the stored currentDatePos.
        callGetfoodListing(1);
    }

    @OnClick(R.id.friLayout)
    void setFriLayout() {
        day = friDate.getText().toString().trim();
        setButtonState(friDate);
        unselectedDate(tueDate, wedDate, thuDate, monDate, satDate, sunDate);
        currentDatePos = 4;
        callGetfoodListing(currentDatePos);
    }

    @OnClick(R.id.satLayout)
    void setSatLayout() {
        day = satDate.getText().toString().trim();
        setButtonState(satDate);
        unselectedDate(tueDate, wedDate, thuDate, friDate, monDate, sunDate);
        currentDatePos = 5;
        callGetfoodListing(currentDatePos);
    }

    @OnClick(R.id.sunLayout)
    void setSunLayout() {
        day = sunDate.getText().toString().trim();
        setButtonState(sunDate);
        unselectedDate(tueDate, wedDate, thuDate, friDate, satDate, monDate);
        currentDatePos = 6;
        callGetfoodListing(currentDatePos);
    }

    //manage previous and next button state
    private void managePrevNext() {
        // For the current week, whatever day is selected, both branches show next and hide
        // previous. For the next week, the arrows stay as onClickNext set them.
        if (week.equalsIgnoreCase("current") && (currentDatePos == 5 || currentDatePos == 6)) {
            ivNext.setVisibility(View.VISIBLE);
            ivPrev.setVisibility(View.INVISIBLE);
        } else {
            if (week.equalsIgnoreCase("current")) {
                ivNext.setVisibility(View.VISIBLE);
                ivPrev.setVisibility(View.INVISIBLE);
            }
        }
    }

    //unselect selected date.
    private void unselectedDate(TextView db1, TextView db2, TextView db3,
                                TextView db4, TextView db5, TextView db6) {
        // Color lookups need a context, so nothing changes while the fragment is not attached.
        if (getContext() == null) {
            return;
        }
        db1.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        db2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        db3.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        db4.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        db5.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        db6.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        db1.setSelected(false);
        db2.setSelected(false);
        db3.setSelected(false);
        db4.setSelected(false);
        db5.setSelected(false);
        db6.setSelected(false);
    }

    private void setButtonState(TextView textView) {
        if (getContext() == null) {
            return;
        }
        // The selected state plus white text marks the chosen day; unselectedDate greys and
        // unselects the rest.
        textView.setSelected(true);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void moveToDeatils(int adapterPosition) {
        // Opens the details for the item at that position in the current list, passed as JSON
        // under MyPreference.FoodObj together with isNextWeek. Request code 188 lets
        // onActivityResult recognise the return.
        Intent i = new Intent(getActivity(), MealDetailsActivity.class);
        i.putExtra(MyPreference.FoodObj, new Gson().toJson(foodListObjectArrayList.get(adapterPosition)));
        i.putExtra("isNextWeek", isNextWeek);

        startActivityForResult(i, 188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The day is reloaded only when the details screen returns RESULT_OK under request code
        // 188.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            callGetfoodListing(currentDatePos);
        }
    }

    public static String dayStringFormat(long milis) {
        // Turns millis into a lowercase English weekday name in the default time zone; for
        // example, millis falling on a Wednesday give "wednesday". "Unknown" remains only if
        // DAY_OF_WEEK matched none of the seven constants.
        GregorianCalendar date = new GregorianCalendar();
        Date day = new Date(milis);
        date.setTime(day);

        String weeks = "Unknown";
        switch (date.get(Calendar.DAY_OF_WEEK)) {

            case Calendar.MONDAY:
                weeks = "monday";
                break;
            case Calendar.TUESDAY:
                weeks = "tuesday";
                break;
            case Calendar.WEDNESDAY:
                weeks = "wednesday";
                break;
            case Calendar.THURSDAY:
                weeks = "thursday";
                break;
            case Calendar.FRIDAY:
                weeks = "friday";
                break;
            case Calendar.SATURDAY:
                weeks = "saturday";
                break;
            case Calendar.SUNDAY:
                weeks = "sunday";
                break;
        }
        return weeks;
    }


}
