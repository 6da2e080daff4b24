package com.renlevan.mobile.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.apientity.QuoteObject;

import infrastructure.AppComman;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

/*
This Activity having a progress bar which is increasing for 10 seconds

 */
public class BeReadyActivity extends BaseActivity {

    @BindView(R.id.view_progress_bar)
    ProgressBar progressBarView;
    @BindView(R.id.sec)
    TextView et_timer;
    @BindView(R.id.tv_heading)
    TextView tv_heading;
    @BindView(R.id.timerLayout)
    RelativeLayout timerLayout;


    int progress = 0;

    CountDownTimer countDownTimer;
    Call call;
    private MediaPlayer mPlayer;
    private int seconds;
    ArrayList<ExerciseObject> exerciseObjectArrayList = new ArrayList<>();
    /**
     * Length of the countdown in seconds.
     */
    private int endTime = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_video_activity);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The list is not changed here; it is serialised again and passed on to
            // WorkoutInProgressActivity.
            exerciseObjectArrayList = new Gson().fromJson(getIntent().getStringExtra("VideoLisObject"), new TypeToken<ArrayList<ExerciseObject>>() {
            }.getType());
        }
        mPlayer = MediaPlayer.create(this, R.raw.beep_timer);

        // Rotated -90° about its centre, and kept there by fillAfter, so the bar's starting point
        // moves a quarter turn counter-clockwise.
        RotateAnimation rotateAnimation1  = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation1.setFillAfter(true);
        progressBarView.startAnimation(rotateAnimation1);
        progressBarView.setMax(endTime -1);//as timer start from 9
        // ProgressBar clamps this to max (9), so the secondary track is always full.
        progressBarView.setSecondaryProgress(endTime);
        /*
                 counter will run for 10 seconds and shows the value of timer
                 */
        fn_countdown();

        /**
         * it sets the encouragement quote for this screen
         */
        List<QuoteObject> motivationQuoteList = AppComman.getInstance(this).getMotivationalQuotes();        setBeReadyQuote(motivationQuoteList);
    }

    /**
     * Shows a random quote whose screen is "Be Ready" (case-insensitive). If none match, the
     * heading is left as it is.
     */
    private void setBeReadyQuote(List<QuoteObject> motivationQuoteList) {
        List<QuoteObject> davidQuoteList = new ArrayList<>();
        for (int i = 0; i < motivationQuoteList.size(); i++) {
            QuoteObject quotesItem = motivationQuoteList.get(i);
            if (quotesItem.getScreen().equalsIgnoreCase("Be Ready")) {
                davidQuoteList.add(quotesItem);
            }
        }
        if (davidQuoteList.size() > 0) {
//            get a random quote
            QuoteObject quotesItem = davidQuoteList.get(new Random().nextInt(davidQuoteList.size()));
            // Newlines and <p> tags are removed so the quote renders inline inside the added
            // quotation marks.
            String s = quotesItem.getQuotes().replaceAll("\n", "").replaceAll("<p>", "").replaceAll("</p>", "");
            tv_heading.setText(Html.fromHtml("\"" + s + "\""));
        }
    }

    /*
    counter will run and show the remaining seconds, beeping at 3 seconds.
    at the end of count down screen will be shifted to workout in progress Activity with new set of values
     */
    private void fn_countdown(){
        // Runs 11000 ms with a tick every 50 ms. Integer division makes the display start at 10
        // and reach 0 before onFinish.
        countDownTimer=new CountDownTimer(endTime * 1000 + 1000, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                setProgress();
                // progress counts the 50 ms ticks since the shown second last changed. The bar is
                // set before the count goes up.
                progress++;

                int sec = (int) (millisUntilFinished / 1000 );
                if (seconds != sec) {
                    seconds = sec;
                    progress = 0;
                }

                // This is true on every tick while 3 is shown. mPlayer is null once onDestroy has
                // run.
                if (seconds == 3) {
                    if (mPlayer != null) {
                        mPlayer.start();
                    }
                }

                et_timer.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                // This is the normal exit. setSkip cancels the timer before taking the same route.
                setProgress();
                navigateToWorkoutInProgressActivity();
            }
        };
        countDownTimer.start();
    }

    /**
     * The timer is cancelled first so onFinish cannot open WorkoutInProgressActivity a second
     * time.
     */
    @OnClick(R.id.iv_skipBtn)
    void setSkip(){
        /*
        it will cancel the existing timer and navigate the user to workout in progress with the updated values
         */
        countDownTimer.cancel();
        navigateToWorkoutInProgressActivity();
    }

    private void setProgress() {//ticker count
        progressBarView.setProgress(progress);
    }

    private void navigateToWorkoutInProgressActivity() {
        Intent intent = new Intent(BeReadyActivity.this, WorkoutInProgressActivity.class);
        intent.putExtra("exercise_list", new Gson().toJson(exerciseObjectArrayList));
        startActivity(intent);
        // finish() keeps Back from returning to the countdown.
        finish();
    }


    @Override
    protected void onDestroy() {
        // Leaving the screen ends the countdown, so it opens no workout afterwards.
        countDownTimer.cancel();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
