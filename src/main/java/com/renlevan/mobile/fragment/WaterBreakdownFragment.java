/*
 * Shows a one-minute rest countdown with a circular progress ring and a random rest quote.
 * onCreateView binds the views, loads the beep sound, rotates the ring, then starts the countdown
 * and fills in the quote. The CountDownTimer ticks every 50 ms. Each tick refills the ring,
 * updates the seconds label and plays the beep near the end. When the timer finishes or skip is
 * tapped, the hosting WorkoutInProgressActivity pops this fragment. onDestroy cancels the timer
 * and releases the player.
 */
package com.renlevan.mobile.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.WorkoutInProgressActivity;
import com.renlevan.mobile.apientity.QuoteObject;

import infrastructure.AppComman;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WaterBreakdownFragment extends Fragment {

    public static final String TAG = WaterBreakdownFragment.class.getSimpleName();
    /**
     * Created in fn_countdown, and cancelled by skip and by onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Counts ticks within the current second. onTick resets it to 0 whenever the displayed second
     * changes.
     */
    int progress = 0;
    @BindView(R.id.view_progress_bar)
    ProgressBar progressBarView;
    @BindView(R.id.sec)
    TextView et_timer;
    @BindView(R.id.tv_heading)
    TextView tv_heading;
    /**
     * The last whole second shown. It starts at 0 and is compared against each tick's remaining
     * seconds.
     */
    private int seconds;
    /**
     * With max set to 19, the value 60 lies above the bar's range. ProgressBar clamps it to the
     * maximum, so the secondary ring shows as full.
     */
    private int endTime = 60;
    private MediaPlayer mPlayer;

    public static WaterBreakdownFragment newInstance() {
        return new WaterBreakdownFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.water_breakdown_fragment, container, false);
        ButterKnife.bind(this, view);
        // Preparing the player here lets start() in onTick play without a separate prepare call.
        // If create fails, mPlayer stays null and the beep is skipped.
        mPlayer = MediaPlayer.create(getActivity(), R.raw.beep_timer);
        // Rotate the ring so that progress starts at the top
        RotateAnimation animation = new RotateAnimation(0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        progressBarView.startAnimation(animation);
        // The ring fills once a second: about twenty ticks count progress 0 to 19.
        progressBarView.setMax(19);

        progressBarView.setSecondaryProgress(endTime);
        fn_countdown();
        setRestQuote(AppComman.getInstance(getActivity()).getMotivationalQuotes());
        return view;
    }

    /**
     * Keeps only quotes whose screen equals "Rest Screen", ignoring case, and picks one at random.
     * It strips newlines and p tags, wraps the text in double quotes and renders the rest as HTML.
     * For example, "<p>Breathe</p>" becomes "Breathe" shown inside quotation marks.
     */
    private void setRestQuote(List<QuoteObject> quotes) {
        List<QuoteObject> restQuotes = new ArrayList<>();
        for (int i = 0; i < quotes.size(); i++) {
            QuoteObject quoteObject = quotes.get(i);
            if (quoteObject.getScreen().equalsIgnoreCase("Rest Screen")) {
                restQuotes.add(quoteObject);
            }
        }

        // If no rest quote exists, tv_heading keeps its layout text.
        if (restQuotes.size() > 0) {
            int index = new Random().nextInt(restQuotes.size());
            QuoteObject quoteObject = restQuotes.get(index);
            String quote = quoteObject.getQuotes();
            quote = quote.replaceAll("\n", "").replaceAll("<p>", "").replaceAll("</p>", "");
            tv_heading.setText(Html.fromHtml("\"" + quote + "\""));
        }
    }

    private void setProgress() {
        progressBarView.setProgress(progress);
    }

    private void fn_countdown() {
        // The timer runs for 61000 ms with a tick every 50 ms, about twenty ticks per second. The
        // first tick comes at roughly 60950 ms left, which shows 60.
        countDownTimer = new CountDownTimer(61000, 50) {
            public void onTick(long millisUntilFinished) {
                setProgress();
                progress++;
                // Progress counts ticks within the current second and restarts each second
                int seconds_left = (int) (millisUntilFinished / 1000);
                // Example: when the time left falls from 60000 to 59950 ms, seconds_left drops
                // from 60 to 59 and progress returns to 0. The ring then refills over the next
                // second's ticks.
                if (seconds != seconds_left) {
                    seconds = seconds_left;
                    progress = 0;
                }
                // This runs on every tick while 3 is shown, not just on the first tick of that
                // second.
                if (seconds == 3) {
                    if (mPlayer != null) {
                        mPlayer.start(); // no need to call prepare(); create() does that for you
                    }
                }
                et_timer.setText(String.valueOf(seconds));
            }

            // A final setProgress draws the last value. Then the host activity removes this
            // fragment, which assumes the fragment is still attached to a
            // WorkoutInProgressActivity.
            public void onFinish() {
                setProgress();
                WorkoutInProgressActivity activity = (WorkoutInProgressActivity) getActivity();
                activity.popFragment();
            }
        };
        countDownTimer.start();

    }

    /**
     * Cancelling first stops onFinish from popping the fragment a second time.
     */
    @OnClick(R.id.iv_skipBtn)
    void setSkip() {
        countDownTimer.cancel();
        WorkoutInProgressActivity activity = (WorkoutInProgressActivity) getActivity();
        activity.popFragment();
    }

    /**
     * Stops the timer so ticks no longer touch destroyed views, and frees the MediaPlayer. Setting
     * mPlayer to null makes onTick skip the beep.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
