/*
 * Shows the current Monday-to-Sunday week with today's tile highlighted, loads the user's weekly
 * workout schedule into a list shared with DayAdapter, and opens a day's exercise list when
 * openDay is called with a list position. onCreateView fills the week header from the device
 * clock, then onActivityCreated starts the schedule request. A successful schedule reply starts
 * two more requests: a motivational quote request, whose chosen home quote is inserted at the head
 * of the schedule list, and a request for today's exercises, whose videos and images are
 * downloaded ahead of time. The content layout is revealed only when the quote request finishes,
 * and onResume reloads the schedule after a workout has been flagged complete.
 */
package com.renlevan.mobile.tabfragment;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.aah_lib.AAH_CustomRecyclerView;
import com.renlevan.mobile.activity.ExerciseDayListActivity;
import com.renlevan.mobile.activity.WorkoutInProgressActivity;
import com.renlevan.mobile.adapter.DayAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.apientity.QuoteObject;
import com.renlevan.mobile.apientity.ScheduleObject;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.CircuitResponse;
import com.renlevan.mobile.apiresponse.ExerciseListingResponse;
import com.renlevan.mobile.apiresponse.QuoteResponse;
import com.renlevan.mobile.apiresponse.ScheduleResponce;

import infrastructure.AppComman;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Workout_TabFragment extends Fragment {

    @BindView(R.id.weekRecycleView)
    RecyclerView weekRecycleView;

    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;

    @BindView(R.id.monDay)
    TextView monDay;

    @BindView(R.id.tueDay)
    TextView tueDay;

    @BindView(R.id.wedDay)
    TextView wedDay;

    @BindView(R.id.thuDay)
    TextView thuDay;

    @BindView(R.id.friDay)
    TextView friday;

    @BindView(R.id.satDay)
    TextView satDay;

    @BindView(R.id.sunDay)
    TextView sunDay;


    @BindView(R.id.progressBar)
    GifView progressBar;

    @BindView(R.id.monDate)
    TextView monDate;

    @BindView(R.id.tueDate)
    TextView tueDate;

    @BindView(R.id.wedDate)
    TextView wedDate;

    @BindView(R.id.thuDate)
    TextView thuDate;

    @BindView(R.id.friDate)
    TextView friDate;

    @BindView(R.id.satDate)
    TextView satDate;

    @BindView(R.id.sunDate)
    TextView sunDate;


    @BindView(R.id.monLayout)
    RelativeLayout monLayout;

    @BindView(R.id.tueLayout)
    RelativeLayout tueLayout;

    @BindView(R.id.wedLayout)
    RelativeLayout wedLayout;

    @BindView(R.id.thuLayout)
    RelativeLayout thuLayout;

    @BindView(R.id.friLayout)
    RelativeLayout friLayout;

    @BindView(R.id.satLayout)
    RelativeLayout satLayout;

    @BindView(R.id.sunLayout)
    RelativeLayout sunLayout;

    @BindView(R.id.startWeekDate)
    TextView startWeekDate;

    @BindView(R.id.endWeek)
    TextView endWeek;


    /**
     * Shown when the schedule reply is unsuccessful or the request fails for a reason other than
     * an IOException.
     */
    @BindView(R.id.noData)
    ImageView no_data;

    /**
     * Retry panel shown for IOException failures; it is hidden again at the start of every
     * schedule request.
     */
    @BindView(R.id.view_no_internet)
    RelativeLayout view_no_internet;

    DayAdapter dayAdapter;

    /**
     * Holds the most recently started schedule or exercise request, because each call overwrites
     * it; the quote request, which runs beside the exercise one, is kept in quoteCall.
     */
    Call call, quoteCall;

    /**
     * Today's index in the week, 0 for Monday through 6 for Sunday, set by getData before
     * DayAdapter is built; callWorkoutExerciseTodayList also uses it to index
     * scheduleObjectArrayList.
     */
    int currentDatePos;
    /**
     * DayAdapter receives this same list object, and the code here only changes it in place
     * (clear, addAll, add at 0) before notifying the adapter, so replacing it with a new list
     * would leave the adapter showing stale rows.
     */
    ArrayList<ScheduleObject> scheduleObjectArrayList = new ArrayList<>();
    /**
     * Flattened rows of today's circuits, filled by setAdapter: one header row per circuit,
     * followed by that circuit's exercises.
     */
    ArrayList<ExerciseObject> exerciseObjectArrayList = new ArrayList<>();
    String[] weekdays;
    /**
     * Two-digit day-of-month strings from getData; currentDate is compared against each week entry
     * to find today.
     */
    String currentDate, startDate, lastDate;

    /**
     * Month abbreviations of the week's first and last days, at most three characters each; they
     * start as empty strings so the comparison in getData never meets null.
     */
    String firstMonth = "", lastMonth = "";

    /**
     * Parsed from the stored user JSON in preCacheTodayWorkoutVideos; callWorkoutExerciseTodayList
     * reads difficulty and preference from it, so the parse must happen first.
     */
    private UserProfileObject userProfileObject;
    private String selectedExerciseId;
    /**
     * Built in code as a video downloader and not added to this fragment's layout here.
     */
    AAH_CustomRecyclerView recyclerView;

    /**
     * Circuit block from the last successful exercise reply; setAdapter reads it.
     */
    private CircuitResponse circuitResponse;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.workout_weel_list_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // getData must run after ButterKnife.bind because it writes into the bound date views, and
        // before the adapter is built because it sets currentDatePos.
        getData();

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        weekRecycleView.setLayoutManager(llm);

        weekdays = getResources().getStringArray(R.array.weekdays);

        progressBar.setVisibility(View.VISIBLE);


        // The adapter gets the weekday names, today's position, the live schedule list and this
        // fragment, whose public openDay takes a position in that list.
        dayAdapter = new DayAdapter(weekdays, getActivity(), currentDatePos, scheduleObjectArrayList, Workout_TabFragment.this);
        weekRecycleView.setAdapter(dayAdapter);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The schedule request starts once the host activity exists, because callGetData and its
        // callbacks pass getActivity() to AppComman and to RetrofitCallback.
        callGetData(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the day rows each time the tab returns to the foreground.
        if (dayAdapter != null) {
            dayAdapter.notifyDataSetChanged();
        }
        // The flag is cleared before refetching, so each completed workout triggers one reload,
        // and true is passed through to createService.
        if (AppComman.getInstance(getActivity()).isWorkoutComplete()) {
            AppComman.getInstance(getActivity()).setWorkoutComplete(false);
            callGetData(true);
        }

    }

    @OnClick(R.id.btn_tryAgain)
    void onClickBtnTryAgain() {
        // Retry from the no-internet panel repeats the schedule request without the resume flag.
        callGetData(false);


    }

    private void preCacheTodayWorkoutVideos() {
        Gson gson = new Gson();
        // The stored user JSON supplies the difficulty and preference that go with today's
        // exercise request.
        userProfileObject = gson.fromJson(AppComman.getInstance(getActivity()).getUserObject(), UserProfileObject.class);
        recyclerView = new AAH_CustomRecyclerView(getContext(), null);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setActivity(getActivity());

        recyclerView.setCheckForMp4(false);
        // Downloads go to a WorkoutVideos folder under the app's cache directory, with MP4
        // checking turned off and downloading turned on.
        recyclerView.setDownloadPath(getActivity().getCacheDir() + "/WorkoutVideos");
        recyclerView.setDownloadVideos(true);
        recyclerView.setVisiblePercent(1f);
        // Runs last because the request reads userProfileObject, which is set just above.
        callWorkoutExerciseTodayList();
    }

    public void callWorkoutExerciseTodayList() {

        // Precondition: the schedule must hold at least currentDatePos + 1 entries, or get throws
        // IndexOutOfBoundsException. The id read here is also stored in selectedExerciseId, which
        // openDay later overwrites.
        selectedExerciseId = scheduleObjectArrayList.get(currentDatePos).getExerciseId();
        call = ServiceGenerator.createService(RenleVanService.class).callWorkOutExcercise(AppComman.getInstance(getContext()).getCurrentLanguage(), userProfileObject.getWorkOurDifficulty(),
                userProfileObject.getWorkoutPreference(), scheduleObjectArrayList.get(currentDatePos).getExerciseId());
        // Uses a plain Callback rather than RetrofitCallback; a failure, or a reply without
        // success 1, leaves circuitResponse unchanged and nothing is pre-cached.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.i("workoutListing Url::-> ", call.request().url().toString());
                if (response != null) {
                    ExerciseListingResponse exerciseListingResponse = (ExerciseListingResponse) response.body();
                    Log.i("workOutResponce:", new Gson().toJson(exerciseListingResponse));
                    if (exerciseListingResponse != null) {
                        // Only a body with success 1 gets through; its circuit block is handed to
                        // setAdapter.
                        if (exerciseListingResponse.getSuccess() == 1) {
                            circuitResponse = exerciseListingResponse.getExerciseResultObject().getCircuit();
                            setAdapter();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Goes through circuits 1 to 5 in order and adds a header row (viewType 2, labelled Circuit 1
     * and so on) followed by that circuit's exercises, skipping null circuits. For example,
     * circuit 1 with 3 exercises, circuit 2 null and circuit 3 with 2 exercises gives 7 rows:
     * header, 3 exercises, header, 2 exercises. Rows are added to whatever exerciseObjectArrayList
     * already holds.
     */
    private void setAdapter() {
        ExerciseObject exerciseObject;
        if (circuitResponse != null) {
            if (circuitResponse.getCircuit1() != null) {
                exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 1");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit1());
            }
            if (circuitResponse.getCircuit2() != null) {
                exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 2");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit2());
            }
            if (circuitResponse.getCircuit3() != null) {
                exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 3");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit3());
            }
            if (circuitResponse.getCircuit4() != null) {
                exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 4");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit4());
            }
            if (circuitResponse.getCircuit5() != null) {
                exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 5");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit5());
            }
            // Only the first exercise type of each row counts. Its video link, prefixed with the
            // video base URL, goes into the download list, and its image, prefixed with the image
            // base URL, is preloaded by Glide at 500 by 500. Rows with a null type list or a null
            // video link are skipped, while an empty type list makes get(0) throw.
            List<String> finalVideoList = new ArrayList<>();
            for (ExerciseObject valueObject : exerciseObjectArrayList) {
                if (valueObject.getExercisetype() != null) {
                    if (valueObject.getExercisetype().get(0).getVideolink() != null) {
                        finalVideoList.add(ServiceGenerator.AWS_VIDEO_BASE_URL + valueObject.getExercisetype().get(0).getVideolink());
                        //video picture pre caching
                        Glide.with(getActivity())
                                .load(ServiceGenerator.AWS_IMAGE_BASE_URL + valueObject.getExercisetype().get(0).getImgurl())
                                .preload(500, 500);
                    }
                }


            }
            // The whole day's URL list goes to the downloader in one call, after every circuit has
            // been flattened.
            recyclerView.preDownloadTodaysAllvideos(finalVideoList);
        }
    }

    /**
     * Requests the user's schedule in the current language; the shared field call holds this
     * request until the exercise request replaces it.
     */
    private void callGetData(boolean fromResume) {
        // Hides the retry panel so a retried request starts from a clean screen.
        view_no_internet.setVisibility(View.GONE);
        call = ServiceGenerator.createService(RenleVanService.class, fromResume).getExcerciseSchdule(AppComman.getInstance(getActivity()).getUserID(), AppComman.getInstance(getContext()).getCurrentLanguage());

        call.enqueue(new RetrofitCallback<>(getActivity(), new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.i("sheduleUrl::", String.valueOf(call.request().url()));
                no_data.setVisibility(View.GONE);
                view_no_internet.setVisibility(View.GONE);

                // The non-touchable flags are cleared on both the response path and the failure
                // path.
                AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
                if (response != null) {
                    ScheduleResponce scheduleResponce = (ScheduleResponce) response.body();
                    Log.i("sheduleResponse:", new Gson().toJson(scheduleResponce));
                    if (scheduleResponce != null && scheduleResponce.getSuccess() == 1) {
                        // Cleared and refilled in place because DayAdapter holds this same object;
                        // a reload also removes any quote row inserted on an earlier load.
                        scheduleObjectArrayList.clear();
                        scheduleObjectArrayList.addAll(scheduleResponce.getScheduleObjectArrayList());

                        // The quote request is only enqueued here, so when
                        // preCacheTodayWorkoutVideos reads the list just after, it normally still
                        // sees the unshifted schedule, and the quote row arrives later with the
                        // quote reply.
                        callGetMotivationalData();//this will call after shedule data

                        preCacheTodayWorkoutVideos();


                    } else {
                        // The spinner is hidden here because the quote request, which normally
                        // hides it, never starts on this path; rootLayout stays hidden.
                        progressBar.setVisibility(View.GONE);
                        // The server's error text and the no-data image appear only when a body
                        // was parsed; with a null body the spinner is hidden and nothing else is
                        // shown.
                        if (scheduleResponce != null) {
                            AppComman.getInstance(getActivity()).showDialog(getActivity(), scheduleResponce.getError());
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
                // IOException covers connection problems and timeouts and brings up the retry
                // panel; any other throwable shows the no-data image.
                if (t instanceof IOException) {
                    view_no_internet.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * Fetches every motivational quote, saves the list in AppComman for other screens, and passes
     * it to setHomeQuote.
     */
    private void callGetMotivationalData() {
        quoteCall = ServiceGenerator.createService(RenleVanService.class).callMotivationalData();
        quoteCall.enqueue(new RetrofitCallback<>(getActivity(), new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.i("callMotivational url: ", call.request().url().toString());
                if (response != null) {
                    QuoteResponse quoteResponse = (QuoteResponse) response.body();
                    Log.i("callMotivational res:", new Gson().toJson(quoteResponse));

                    if (quoteResponse != null) {
                        if (quoteResponse.getSuccess() == 1) {
                            ArrayList<QuoteObject> quotes = quoteResponse.getQuoteInterface().getQuotes();
                            AppComman.getInstance(getActivity()).setMotivationalQuotes(quotes);
                            setHomeQuote(quotes);
                        }
                    }
                }
                // Both outcomes hide the spinner and reveal rootLayout, so content appears only
                // after a successful schedule reply and a finished quote request.
                progressBar.setVisibility(View.GONE);
                rootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.i("Motivatnal onFailure: ", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                rootLayout.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Keeps the quotes whose screen equals Home Screen (ignoring case), picks one at random with
     * equal odds, and strips line breaks and paragraph tags, so "<p>Stay strong</p>" plus a
     * newline becomes "Stay strong". The text becomes the dayName of a new ScheduleObject at the
     * head of the schedule list, and the adapter is redrawn. With no home quote, neither the list
     * nor the adapter is touched.
     */
    private void setHomeQuote(List<QuoteObject> quoteObjectList) {

        List<QuoteObject> homeQuotes = new ArrayList<>();
        for (int j = 0; j < quoteObjectList.size(); j++) {
            QuoteObject quoteObject = quoteObjectList.get(j);
            if (quoteObject.getScreen().equalsIgnoreCase("Home Screen")) {
                homeQuotes.add(quoteObject);
            }
        }
        if (homeQuotes.size() > 0) {
            Random r = new Random();
            int randomPos = r.nextInt(homeQuotes.size());
            QuoteObject quoteObject = homeQuotes.get(randomPos);
            String finalQuote = quoteObject.getQuotes().replaceAll("\n", "");//replacing \n to ""
            finalQuote = finalQuote.replaceAll("<p>", "");//replacing <p> to ""
            finalQuote = finalQuote.replaceAll("</p>", "");//replacing </p> to ""
            ScheduleObject scheduleObject = new ScheduleObject();
            scheduleObject.setDayName(finalQuote);
            // Inserting at index 0 shifts every schedule entry down by one, so afterwards day i
            // sits at list position i + 1, and openDay receives positions in this shifted
            // list. When no home quote exists nothing is inserted and positions stay unshifted.
            scheduleObjectArrayList.add(0, scheduleObject);
            setDayAdapter();
        }
    }

    /**
     * Builds the seven day-of-month labels for the week that contains today, Monday first, finds
     * today's index, highlights its tile and writes the range header. Any exception is only
     * printed, which leaves the views that come after the failing step unset.
     */
    private void getData() {
        try {
            Calendar week_cal = Calendar.getInstance(Locale.getDefault());
            SimpleDateFormat df = new SimpleDateFormat("dd", Locale.getDefault());
            SimpleDateFormat dfMonth = new SimpleDateFormat("MMM", Locale.getDefault());
            Date date = new Date();
            currentDate = df.format(date);
            // English day name so the Sunday check works on every device language
            SimpleDateFormat simpleDayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String currentDayNameStr = simpleDayFormat.format(date);
            String[] weekDayArray = new String[7];
            boolean isSunday = (currentDayNameStr.equalsIgnoreCase("SUNDAY") ? true : false);
            // Setting DAY_OF_WEEK to MONDAY moves within the calendar's current week, and in
            // locales whose week starts on Sunday that would give the following day when today is
            // Sunday; for that reason the Sunday branch counts back six days instead.
            if (!isSunday) {
                week_cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            }
            // In the Sunday branch count runs from 6 down to 0, so entry 0 is six days ago
            // (Monday) and entry 6 is today.
            int count = 6;

            for (int i = 0; i < 7; i++) {
                /**In case if today is Sunday
                 then our weekdays will be 6 days previous including sunday.**/
                if (isSunday) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH, -count);
                    weekDayArray[i] = df.format(calendar.getTime());
                    if (i == 0) {
                        firstMonth = dfMonth.format(calendar.getTime());
                        // Keeps at most three characters of the MMM abbreviation, whatever its
                        // length in the device locale.
                        firstMonth = firstMonth.substring(0, Math.min(3, firstMonth.length()));
                    }
                    if (i == 6) {
                        lastMonth = dfMonth.format(calendar.getTime());
                        lastMonth = lastMonth.substring(0, Math.min(3, lastMonth.length()));
                    }
                    count--;

                } else {
                    weekDayArray[i] = df.format(week_cal.getTime());//mon=0
                    if (i == 0) {
                        firstMonth = dfMonth.format(week_cal.getTime());
                        firstMonth = firstMonth.substring(0, Math.min(3, firstMonth.length()));
                    }
                    if (i == 6) {
                        lastMonth = dfMonth.format(week_cal.getTime());
                        lastMonth = lastMonth.substring(0, Math.min(3, lastMonth.length()));
                    }
                }


                if (!isSunday) {
                    week_cal.add(Calendar.DATE, 1); //increase one day in current day
                }
                // Seven consecutive days never repeat a day of the month, so exactly one entry
                // matches today. For example, on Wednesday the 14th the entries are 12 to 18 and
                // currentDatePos becomes 2.
                if (currentDate.equals(weekDayArray[i])) {
                    currentDatePos = i;
                }
                // Set again on every pass; the values that stay are entries 0 and 6.
                startDate = weekDayArray[0];
                lastDate = weekDayArray[6];
            }

            monDate.setText(weekDayArray[0]);//monday
            tueDate.setText(weekDayArray[1]);
            wedDate.setText(weekDayArray[2]);
            thuDate.setText(weekDayArray[3]);
            friDate.setText(weekDayArray[4]);
            satDate.setText(weekDayArray[5]);
            sunDate.setText(weekDayArray[6]);


            // Highlights today's tile; the index is Monday-based in both branches above.
            switch (currentDatePos) {
                case 0://monday
                    setMonDate();
                    break;

                case 1://tuesday
                    setTueLayout();
                    break;

                case 2://wednesday
                    setWedLayout();
                    break;

                case 3://thursday
                    thuLayout();
                    break;

                case 4://friday
                    setFriLayout();
                    break;

                case 5://saturday
                    setSatLayout();
                    break;

                case 6://sunday
                    setSunLayout();
                    break;
            }

            // When both ends fall in the same month, the start label leaves the month out. A week
            // from the 12th to the 18th of one month shows the month only at the end, while a week
            // from the 29th to the 4th shows the first month after 29 and the second after 4.
            // Integer.parseInt turns a padded value such as 04 into 4.
            if (firstMonth.equalsIgnoreCase(lastMonth)) {
                startWeekDate.setText(Html.fromHtml(AppComman.getInstance(getActivity()).getDayOfMonthSuffix(Integer.parseInt(weekDayArray[0]))));//before arrow starting weekdate
            } else {
                startWeekDate.setText(Html.fromHtml(AppComman.getInstance(getActivity()).getDayOfMonthSuffix(Integer.parseInt(weekDayArray[0])) + " " + firstMonth));//before arrow starting week
            }
            endWeek.setText(Html.fromHtml(AppComman.getInstance(getActivity()).getDayOfMonthSuffix(Integer.parseInt(weekDayArray[6])) + " " + lastMonth));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setDayAdapter() {
        dayAdapter.notifyDataSetChanged();
    }


    /**
     * Each of the seven highlight methods selects one tile and turns its date and day text white,
     * then deselects the other six and greys their text, so afterwards exactly one tile looks
     * selected.
     */
    void setMonDate() {
        setButtonState(monLayout, monDate, monDay);
        unselectedLayout(tueLayout, wedLayout, thuLayout, friLayout, satLayout, sunLayout);
        unselectedday(tueDay, wedDay, thuDay, friday, satDay, sunDay);
        unselectedDate(tueDate, wedDate, thuDate, friDate, satDate, sunDate);
    }

    void thuLayout() {
        setButtonState(thuLayout, thuDate, thuDay);
        unselectedLayout(tueLayout, wedLayout, monLayout, friLayout, satLayout, sunLayout);
        unselectedday(tueDay, wedDay, monDay, friday, satDay, sunDay);
        unselectedDate(tueDate, wedDate, monDate, friDate, satDate, sunDate);
    }

    void setWedLayout() {
        setButtonState(wedLayout, wedDay, wedDate);
        unselectedLayout(tueLayout, monLayout, thuLayout, friLayout, satLayout, sunLayout);
        unselectedday(tueDay, monDay, thuDay, friday, satDay, sunDay);
        unselectedDate(tueDate, monDate, thuDate, friDate, satDate, sunDate);
    }

    void setTueLayout() {
        setButtonState(tueLayout, tueDate, tueDay);
        unselectedLayout(monLayout, wedLayout, thuLayout, friLayout, satLayout, sunLayout);
        unselectedday(monDay, wedDay, thuDay, friday, satDay, sunDay);
        unselectedDate(monDate, wedDate, thuDate, friDate, satDate, sunDate);
    }

    void setFriLayout() {
        setButtonState(friLayout, friDate, friday);
        unselectedLayout(tueLayout, wedLayout, thuLayout, monLayout, satLayout, sunLayout);
        unselectedday(tueDay, wedDay, thuDay, monDay, satDay, sunDay);
        unselectedDate(tueDate, wedDate, thuDate, monDate, satDate, sunDate);
    }

    void setSatLayout() {
        setButtonState(satLayout, satDate, satDay);
        unselectedLayout(tueLayout, wedLayout, thuLayout, friLayout, monLayout, sunLayout);
        unselectedday(tueDay, wedDay, thuDay, friday, monDay, sunDay);
        unselectedDate(tueDate, wedDate, thuDate, friDate, monDate, sunDate);
    }

    void setSunLayout() {
        setButtonState(sunLayout, sunDate, sunDay);
        unselectedLayout(tueLayout, wedLayout, thuLayout, friLayout, satLayout, monLayout);
        unselectedday(tueDay, wedDay, thuDay, friday, satDay, monDay);
        unselectedDate(tueDate, wedDate, thuDate, friDate, satDate, monDate);
    }


    /**
     * The parameter names only mark positions; callers pass whichever six dates are not selected,
     * and the same holds for the two helpers below.
     */
    private void unselectedDate(TextView tueDate, TextView wedDate, TextView thuDate, TextView friDate, TextView satDate, TextView sunDate) {
        tueDate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        wedDate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        thuDate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        friDate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        satDate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        sunDate.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
    }

    private void unselectedday(TextView tueDay, TextView wedDay, TextView thuDay, TextView friDay, TextView satDay, TextView sunDay) {
        tueDay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        wedDay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        thuDay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        friDay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        satDay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
        sunDay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text));
    }

    private void unselectedLayout(RelativeLayout tueLayout, RelativeLayout wedLayout, RelativeLayout thuLayout, RelativeLayout friLayout, RelativeLayout satLayout, RelativeLayout sunLayout) {
        tueLayout.setSelected(false);
        wedLayout.setSelected(false);
        thuLayout.setSelected(false);
        friLayout.setSelected(false);
        satLayout.setSelected(false);
        sunLayout.setSelected(false);

    }


    /**
     * Turns the chosen tile's date and day text white against its selected background.
     */
    private void setButtonState(RelativeLayout layout, TextView date, TextView day) {
        layout.setSelected(true);        //Modify the selected drawable to the view
        date.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        day.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * dayPos is a position in the schedule list as it stands, which is shifted by one once a quote
     * row has been inserted. The workout's id and name are stored in AppComman, and
     * ExerciseDayListActivity is started without extras, so the choice reaches that screen only
     * through AppComman.
     */
    public void openDay(int dayPos) {
        selectedExerciseId = scheduleObjectArrayList.get(dayPos).getExerciseId();
        AppComman.getInstance(getContext()).setWorkoutId(selectedExerciseId);
        AppComman.getInstance(getContext()).setWorkoutName(scheduleObjectArrayList.get(dayPos).getExcerciseName());
        startWorkOutPreview();//calling activity to start workout preview screen
    }

    private void startWorkOutPreview() {
        Intent intent = new Intent(getContext(), ExerciseDayListActivity.class);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request that either field still holds when the fragment is destroyed.
        if (call != null) {
            call.cancel();
        }
        if (quoteCall != null) {
            quoteCall.cancel();
        }
    }

    /**
     * Starts WorkoutInProgressActivity with the boolean extra fromResume set to true.
     */
    public void navigateToWorkoutInProgressActivity() {
        Intent intent = new Intent(getActivity(), WorkoutInProgressActivity.class);
        intent.putExtra("fromResume", true);
        startActivity(intent);
    }
}
