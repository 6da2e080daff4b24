package com.renlevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.aah_lib.AAH_Utils;
import com.renlevan.mobile.activity.CongratulationsActivity;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.WorkouCompleteActivity;
import com.renlevan.mobile.activity.WorkoutInProgressActivity;
import com.renlevan.mobile.api.ServiceGenerator;

import infrastructure.AppComman;
import infrastructure.TextureVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

/** The workout jobs C1-C5, each from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkoutJobsTest {

    private static final int[] DAY_TILES = {R.id.monLayout, R.id.tueLayout, R.id.wedLayout, R.id.thuLayout, R.id.friLayout, R.id.satLayout, R.id.sunLayout};

    @Before
    public void freshDevice() throws Exception {
        // The host's media player knows no files: each one plays for 3 s once prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 100));
        // A new app process: the download record is read from this run's preferences again.
        Field prefs = AAH_Utils.class.getDeclaredField("sharedPrefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Test
    public void weekScheduleShowsQuoteTodayAndPreDownloadsTodaysVideos() throws Exception {
        HomeActivity home = Host.logIn("mia@example.com", "secret12");
        RecyclerView week = home.findViewById(R.id.weekRecycleView);
        Host.waitFor(() -> week.isShown() && week.getChildCount() > 2);
        String text = Host.text(home);
        assertTrue(text, text.contains("\"Small steps every day add up to big results.\"") || text.contains("\"You don't have to be great to start, but you have to start to be great.\""));
        assertTrue(text, text.contains("Monday\nFull Body Burn\nTuesday\nLegs and Core"));
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        assertTrue(home.findViewById(DAY_TILES[today]).isSelected());
        assertFalse(home.findViewById(DAY_TILES[(today + 1) % 7]).isSelected());
        if (today < 6) {
            week.scrollToPosition(today + 1);
            Host.waitFor(() -> week.findViewHolderForAdapterPosition(today + 1) != null);
            assertEquals("Today", ((TextView) week.findViewHolderForAdapterPosition(today + 1).itemView.findViewById(R.id.day)).getText().toString());
        }

        ArrayList<String> urls = runServices("AAH_PreDownloadService").getStringArrayListExtra("urls");
        assertEquals(12, urls.size());
        for (String url : urls) {
            assertTrue(url, url.startsWith(ServiceGenerator.AWS_VIDEO_BASE_URL) && url.endsWith(".mp4"));
            assertTrue(url, new File(AAH_Utils.getString(home, url)).length() > 0);
        }
    }

    @Test
    public void dayScreenListsExercisesEquipmentAndMusicWithFirstRunTooltips() throws Exception {
        HomeActivity home = Host.logIn("mia@example.com", "secret12");
        Activity day = openDay(home);
        Host.waitFor(() -> Host.text(day).contains("Circuit 1"));
        String text = Host.text(day);
        assertTrue(text, text.startsWith("Full Body Burn\nStart\nCircuit 1\n1. Squats\n12 REPS\n2. Push-ups\n8 REPS\nOn your knees if needed\n"));
        View start = day.findViewById(R.id.startBtn);
        assertFalse(start.isEnabled());
        String[] tips = {"Scroll down to view all the\nexercises in today's workout!", "Find out what equipment is\nrequired for today's workout.",
                "Workout to your favourite music.", "Start today's\nworkout now!"};
        for (String tip : tips) {
            assertEquals(tip, ((TextView) tooltip().getContentView().findViewById(R.id.tooltipDesc)).getText().toString());
            tapTooltip();
        }
        assertTrue(start.isEnabled());

        // the first exercise's video plays in its row once the videos are fetched
        runServices("AAH_DownloadService");
        RecyclerView list = day.findViewById(R.id.rv_home);
        Host.waitFor(() -> ((com.renlevan.mobile.aah_lib.AAH_VideoImage) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vv_aah)).getImageView().getVisibility() == View.INVISIBLE);

        TabLayout tabs = day.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        Host.waitFor(() -> Host.text(day).contains("Mat\nBench\n"));
        tabs.getTabAt(2).select();
        Host.waitFor(() -> Host.text(day).contains("Choose where your workout music comes from"));
        assertEquals(2, ((ViewPager) day.findViewById(R.id.viewpager)).getCurrentItem());

        // the tooltips show on the first visit only
        PopupWindow last = tooltip();
        day.finish();
        Activity again = openDay(home);
        assertTrue(last == tooltip() && !last.isShowing());
        assertTrue(again.findViewById(R.id.startBtn).isEnabled());
        again.findViewById(R.id.startBtn).performClick();
        Intent ready = Host.waitForStart(2000);
        assertEquals("com.renlevan.mobile.activity.BeReadyActivity", ready.getComponent().getClassName());
        assertTrue(ready.getStringExtra("VideoLisObject").contains("\"exerciseName\":\"Squats\""));
    }

    @Test
    public void workoutRunsWithTimerControlsMusicAndWaterBreak() throws Exception {
        HomeActivity home = Host.logIn("mia@example.com", "secret12");
        Activity ready = beReady(home);
        idle(1500);
        assertEquals("\"Breathe in. You've got this.\"\n9\nSkip\n", Host.text(ready));
        idle(10000);
        Activity wip = Robolectric.buildActivity(WorkoutInProgressActivity.class, Host.waitForStart(100)).setup().get();
        TextureVideoView video = wip.findViewById(R.id.vv_aah);
        Host.waitFor(video::isPlaying);
        idle(5000);
        assertEquals("Round 1\nCircuit 1\n00:05\nSquats\n12 REPS\n", Host.text(wip));

        tap(wip, R.id.btn_next);
        assertTrue(Host.text(wip).endsWith("Push-ups\n8 REPS\n(On your knees if needed)\n"));
        tap(wip, R.id.btn_previous);
        assertTrue(Host.text(wip).endsWith("Squats\n12 REPS\n"));

        tap(wip, R.id.btn_pause);
        assertFalse(video.isPlaying());
        idle(3000);
        assertTrue(Host.text(wip).contains("00:05"));
        tap(wip, R.id.btn_play);
        Host.waitFor(video::isPlaying);
        idle(2000);
        assertTrue(Host.text(wip).contains("00:07"));

        tap(wip, R.id.iv_music);
        assertEquals("com.renlevan.mobile.activity.MusicActivity", Host.waitForStart(100).getComponent().getClassName());

        // four exercises twice make a round; a water break follows it
        for (int i = 0; i < 7; i++) {
            tap(wip, R.id.btn_next);
        }
        assertNull(wip.findViewById(R.id.iv_skipBtn));
        tap(wip, R.id.btn_next);
        assertTrue(Host.text(wip).contains("Water break\n") || Host.text(wip).contains("\"Drink some water and shake it out.\""));
        tap(wip, R.id.iv_skipBtn);
        Host.waitFor(video::isPlaying);
        assertTrue(Host.text(wip).startsWith("Round 2\nCircuit 1\n"));

        tap(wip, R.id.btn_pause);
        tap(wip, R.id.btn_quit);
        assertTrue(wip.isFinishing());
        idle(100);
        assertNull(AppComman.getInstance(wip).getWorkoutResumeDayId());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a shown, enabled view as a user would, and lets the screen update. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        idle(200);
    }

    private static Activity openDay(HomeActivity home) {
        RecyclerView week = home.findViewById(R.id.weekRecycleView);
        Host.waitFor(() -> week.isShown() && week.getChildCount() > 1);
        week.findViewHolderForAdapterPosition(1).itemView.performClick();
        return Host.open(Host.waitForStart(2000));
    }

    /** Monday's workout from the schedule to its Be Ready countdown, with the videos fetched. */
    private static Activity beReady(HomeActivity home) throws Exception {
        Activity day = openDay(home);
        for (int i = 0; i < 4; i++) {
            tapTooltip();
        }
        Host.waitFor(() -> Host.text(day).contains("Circuit 1"));
        runServices("AAH_DownloadService");
        tap(day, R.id.startBtn);
        return Host.open(Host.waitForStart(2000));
    }

    private static PopupWindow tooltip() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tapTooltip() {
        View content = tooltip().getContentView();
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(100);
    }

    /**
     * Runs the services the app started, as Android would, until their work is done; returns the
     * last start of the named one.
     */
    @SuppressWarnings("unchecked")
    private static Intent runServices(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        Intent named = null;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.renlevan")) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
                if (type.getSimpleName().equals(name)) {
                    named = intent;
                }
            }
        }
        assertNotNull(name, named);
        for (String url : named.getStringArrayListExtra("urls")) {
            Host.waitFor(() -> AAH_Utils.isVideoDownloaded(app, url));
        }
        idle(500);
        return named;
    }
}
