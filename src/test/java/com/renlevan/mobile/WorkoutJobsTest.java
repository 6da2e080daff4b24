/*
 * Runs the workout flows from login through Robolectric against the replacement server: the week
 * schedule, a day's exercise list with its first-visit tooltips, the Be Ready countdown, the
 * workout screen with its timer and water breaks, resuming, and the congratulations and share
 * screens. The main looper is advanced by hand with idle, so timers move only when a test calls
 * it; tap, clickText and tapTooltip each idle briefly after acting. Videos come from services that
 * the tests run themselves with runServices, and the media player shadow gives every file a fixed
 * length. openDay opens Monday at list position 1, and beReadyIntent, beReady and finishWorkout
 * build on it in that order.
 */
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
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.aah_lib.AAH_Utils;
import com.renlevan.mobile.activity.BeReadyActivity;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Locale;

/** The workout jobs C1-C5, each from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkoutJobsTest {

    /**
     * The tiles are in Monday-first order, so the index getDayOfWeek().getValue() - 1 picks
     * today's tile: Monday (1) gives 0 and Sunday (7) gives 6.
     */
    private static final int[] DAY_TILES = {R.id.monLayout, R.id.tueLayout, R.id.wedLayout, R.id.thuLayout, R.id.friLayout, R.id.satLayout, R.id.sunLayout};

    @Before
    public void freshDevice() throws Exception {
        // The host's media player knows no files: each one plays for 3 s once prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 100));
    }

    @Test
    public void weekScheduleShowsQuoteTodayAndPreDownloadsTodaysVideos() throws Exception {
        HomeActivity home = Host.logIn("mia@example.com", "secret12");
        RecyclerView week = home.findViewById(R.id.weekRecycleView);
        Host.waitFor(() -> week.isShown() && week.getChildCount() > 2);
        String text = Host.text(home);
        // The quote shown is one of two, so either one is accepted.
        assertTrue(text, text.contains("\"Small steps every day add up to big results.\"") || text.contains("\"You don't have to be great to start, but you have to start to be great.\""));
        assertTrue(text, text.contains("Monday\nFull Body Burn\nTuesday\nLegs and Core"));
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        assertTrue(home.findViewById(DAY_TILES[today]).isSelected());
        assertFalse(home.findViewById(DAY_TILES[(today + 1) % 7]).isSelected());
        // Monday is at list position 1, so today's row sits at today + 1. The label check is
        // skipped on Sunday.
        if (today < 6) {
            week.scrollToPosition(today + 1);
            Host.waitFor(() -> week.findViewHolderForAdapterPosition(today + 1) != null);
            assertEquals("Today", ((TextView) week.findViewHolderForAdapterPosition(today + 1).itemView.findViewById(R.id.day)).getText().toString());
        }

        // The predownload service's start carries 12 URLs. Each one must point at the video host,
        // and each must map through AAH_Utils to a saved, non-empty file.
        ArrayList<String> urls = runServices("AAH_PreDownloadService").getStringArrayListExtra("urls");
        assertEquals(12, urls.size());
        for (String url : urls) {
            assertTrue(url, url.startsWith(ServiceGenerator.AWS_VIDEO_BASE_URL) && url.endsWith(".mp4"));
            assertTrue(url, new File(AAH_Utils.getString(home, url)).length() > 0);
        }
    }

    @Test
    public void weekScheduleInALanguageWithTwoLetterMonths() throws Exception {
        Locale before = Locale.getDefault();
        // The default locale is JVM-wide. It is changed only for this login and restored in
        // finally so later tests do not run in it.
        Locale.setDefault(new Locale("chr", "US"));
        try {
            HomeActivity home = Host.logIn("mia@example.com", "secret12");
            int today = LocalDate.now().getDayOfWeek().getValue() - 1;
            assertTrue(home.findViewById(DAY_TILES[today]).isSelected());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void dayScreenListsExercisesEquipmentAndMusicWithFirstRunTooltips() throws Exception {
        HomeActivity home = Host.logIn("mia@example.com", "secret12");
        Activity day = openDay(home);
        Host.waitFor(() -> Host.text(day).contains("Circuit 1"));
        String text = Host.text(day);
        // The list starts with the title and Start, then the circuit and its numbered exercises,
        // each with its reps and any note.
        assertTrue(text, text.startsWith("Full Body Burn\nStart\nCircuit 1\n1. Squats\n12 REPS\n2. Push-ups\n8 REPS\nOn your knees if needed\n"));
        View start = day.findViewById(R.id.startBtn);
        // Start stays disabled until all four tooltips have been tapped through in this order.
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
        Host.waitFor(() -> Host.text(again).contains("Circuit 1"));
        // Start passes the exercise list as JSON in the VideoLisObject extra.
        again.findViewById(R.id.startBtn).performClick();
        Intent ready = Host.waitForStart(2000);
        assertEquals("com.renlevan.mobile.activity.BeReadyActivity", ready.getComponent().getClassName());
        assertTrue(ready.getStringExtra("VideoLisObject").contains("\"exerciseName\":\"Squats\""));
    }

    @Test
    public void workoutRunsWithTimerControlsMusicAndWaterBreak() throws Exception {
        HomeActivity home = Host.logIn("mia@example.com", "secret12");
        Activity ready = beReady(home);
        // After 1.5 s the countdown reads 9 with Skip. Another 10 s runs it out, and Be Ready
        // starts the workout screen.
        idle(1500);
        assertEquals("\"Breathe in. You've got this.\"\n9\nSkip\n", Host.text(ready));
        idle(10000);
        Activity wip = Robolectric.buildActivity(WorkoutInProgressActivity.class, Host.waitForStart(100)).setup().get();
        TextureVideoView video = wip.findViewById(R.id.vv_aah);
        Host.waitFor(video::isPlaying);
        // Five idle seconds after the video starts put the timer at 00:05 on round 1's first
        // exercise.
        idle(5000);
        assertEquals("Round 1\nCircuit 1\n00:05\nSquats\n12 REPS\n", Host.text(wip));

        tap(wip, R.id.btn_next);
        assertTrue(Host.text(wip).endsWith("Push-ups\n8 REPS\n(On your knees if needed)\n"));
        tap(wip, R.id.btn_previous);
        assertTrue(Host.text(wip).endsWith("Squats\n12 REPS\n"));

        // While paused, 3 s pass without the timer moving. After play, 2 s take it from 00:05 to
        // 00:07.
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
        // Skipping the break starts round 2 with its video playing.
        tap(wip, R.id.iv_skipBtn);
        Host.waitFor(video::isPlaying);
        assertTrue(Host.text(wip).startsWith("Round 2\nCircuit 1\n"));

        // Quitting while paused finishes the screen and clears the saved resume day, so home has
        // nothing to resume.
        tap(wip, R.id.btn_pause);
        tap(wip, R.id.btn_quit);
        assertTrue(wip.isFinishing());
        idle(100);
        assertNull(AppComman.getInstance(wip).getWorkoutResumeDayId());
    }

    @Test
    public void aTurnedWorkoutScreenKeepsItsExercise() throws Exception {
        tap(beReady(Host.logIn("mia@example.com", "secret12")), R.id.iv_skipBtn);
        ActivityController<WorkoutInProgressActivity> wip = Robolectric.buildActivity(WorkoutInProgressActivity.class, Host.waitForStart(100)).setup();
        Host.waitFor(((TextureVideoView) wip.get().findViewById(R.id.vv_aah))::isPlaying);
        // After a move to the second exercise, recreate runs the destroy-and-create cycle of a
        // rotation. The screen must come back on Push-ups with a single back stack entry, not one
        // added again on re-creation.
        tap(wip.get(), R.id.btn_next);
        wip.recreate();
        idle(1000);
        assertTrue(Host.text(wip.get()), Host.text(wip.get()).endsWith("Push-ups\n8 REPS\n(On your knees if needed)\n"));
        assertEquals(1, wip.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void leavingMidWayResumesWhereItWasFromTheSchedule() throws Exception {
        HomeActivity first = Host.logIn("mia@example.com", "secret12");
        // This HomeActivity is built under a controller so the test can stop it now and restart it
        // later; the one from Host.logIn only needs to exist.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(first);
        Intent readyIntent = beReadyIntent(home.get());
        home.pause().stop();
        // leaving Be Ready ends its countdown
        ActivityController<BeReadyActivity> left = Robolectric.buildActivity(BeReadyActivity.class, readyIntent).setup();
        // The screen is left with back and destroyed. Nothing starts in the next 12 s, which shows
        // the countdown stopped when the screen was left.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle(12000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The same Be Ready intent is opened again and skipped straight to the workout.
        tap(Host.open(readyIntent), R.id.iv_skipBtn);
        ActivityController<WorkoutInProgressActivity> run = Robolectric.buildActivity(WorkoutInProgressActivity.class, Host.waitForStart(100)).setup();
        TextureVideoView video = run.get().findViewById(R.id.vv_aah);
        Host.waitFor(video::isPlaying);
        // leaves on the third exercise of the round's second pass
        for (int i = 0; i < 6; i++) {
            tap(run.get(), R.id.btn_next);
        }
        // Ten seconds pass on that exercise before leaving. The resumed timer reads 00:1x, so the
        // elapsed time is kept.
        idle(10000);
        run.pause().stop().destroy();

        // Restarting home shows the Resume Workout card. Tapping Monday then starts the workout
        // screen with fromResume set.
        home.restart().start().resume();
        RecyclerView week = home.get().findViewById(R.id.weekRecycleView);
        Host.waitFor(() -> week.findViewHolderForAdapterPosition(1) != null);
        View monday = week.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Host.text(home.get()).contains("Resume Workout\nFull Body Burn\n"));
        monday.performClick();
        Intent resume = Host.waitForStart(2000);
        assertTrue(resume.getBooleanExtra("fromResume", false));
        Activity back = Robolectric.buildActivity(WorkoutInProgressActivity.class, resume).setup().get();
        Host.waitFor(((TextureVideoView) back.findViewById(R.id.vv_aah))::isPlaying);
        String text = Host.text(back);
        assertTrue(text, text.matches("Round 1\nCircuit 1\n00:1\\d\nJumping Jacks\n30 SEC\n"));
        // the second pass goes on: its last exercise, then the water break
        tap(back, R.id.btn_next);
        assertNull(back.findViewById(R.id.iv_skipBtn));
        tap(back, R.id.btn_next);
        assertNotNull(back.findViewById(R.id.iv_skipBtn));
    }

    @Test
    public void finishingShowsCongratulationsReportsItAndMarksTheDayDone() throws Exception {
        Host.logIn("mia@example.com", "secret12");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home is paused and stopped only after the workout ends, so its later restart reloads the
        // schedule.
        Activity congrats = finishWorkout(home.get());
        home.pause().stop();
        String text = Host.text(congrats);
        assertTrue(text, text.matches("Congratulations!\nFull Body Burn\n00:\\d\\d\n\"Another workout done. Be proud of yourself!\"\n"));
        // The wait holds until the completion is recorded in preferences.
        Host.waitFor(() -> AppComman.getInstance(congrats).isWorkoutComplete());

        // Back from Congratulations leads to the invite screen with share set to true.
        tap(congrats, R.id.iv_back);
        Intent invite = Host.waitForStart(100);
        assertEquals("com.renlevan.mobile.activity.InviteFriendActivity", invite.getComponent().getClassName());
        assertTrue(invite.getBooleanExtra("share", false));

        // After the restart, Monday's row (position 1) shows the done check and Tuesday's
        // (position 2) does not.
        home.restart().start().resume();
        RecyclerView week = home.get().findViewById(R.id.weekRecycleView);
        Host.waitFor(() -> week.findViewHolderForAdapterPosition(1) != null
                && week.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.completCheck).isShown());
        assertFalse(week.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.completCheck).isShown());
    }

    @Test
    public void finishedWorkoutIsSavedAndSharedFromTheShareScreen() throws Exception {
        // a workout chosen on the schedule and just finished (the end of the job above)
        openDay(Host.logIn("mia@example.com", "secret12"));
        // offline, the completion is not reported and the screen still takes taps
        Host.network(NetworkInfo.State.DISCONNECTED);
        // The network is down only while Congratulations starts. ANDing the window flags with
        // FLAG_NOT_TOUCHABLE gives 0 only if that bit is clear, so the screen still takes touches.
        Activity congrats = Host.launch(CongratulationsActivity.class, new Intent().putExtra("timeSpent", "31:07"));
        Host.network(NetworkInfo.State.CONNECTED);
        assertEquals(0, congrats.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        tap(congrats, R.id.iv_back);
        // Invite's share-today button opens the share screen, which shows the time passed in,
        // 31:07.
        Activity invite = Host.open(Host.waitForStart(100));
        tap(invite, R.id.shareToday);
        Activity share = Host.open(Host.waitForStart(100));
        String text = Host.text(share);
        assertTrue(text, text.matches("Close\nCongratulations!\nFull Body Burn\n31:07\n\"Another workout done. Be proud of yourself!\"\n(.|\n)*"));

        // mkdirs returning true shows DCIM/Camera did not exist before. So the one file found
        // afterwards is the saved picture, named Renlevan- followed by digits.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(camera.mkdirs());
        clickText(share, "Save to camera roll");
        assertTrue(Host.text(share).contains("Saved to camera roll"));
        assertTrue(camera.listFiles()[0].getName().matches("Renlevan-\\d+\\.jpg"));
        // The Instagram option sends the image to that package as a content URI.
        clickText(share, "Instagram");
        Intent insta = Host.waitForStart(100);
        assertEquals(Intent.ACTION_SEND, insta.getAction());
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals("content", ((Uri) insta.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Others names no package and only sets the image type, so any app can take it.
        clickText(share, "Others");
        Intent other = Host.waitForStart(100);
        assertNull(other.getPackage());
        assertEquals("image/*", other.getType());

        Activity complete = Host.launch(WorkouCompleteActivity.class, new Intent());
        assertTrue(Host.text(complete).startsWith("Workout Complete\nFull Body Burn\n"));
        tap(complete, R.id.completeShareBtn);
        Intent chooser = Host.waitForStart(100);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose stream points under the MediaStore images URI.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    /** Monday's workout from the schedule to Congratulations: next on every exercise, skipping the water breaks. */
    private static Activity finishWorkout(HomeActivity home) throws Exception {
        tap(beReady(home), R.id.iv_skipBtn);
        Activity wip = Host.open(Host.waitForStart(100));
        Host.waitFor(((TextureVideoView) wip.findViewById(R.id.vv_aah))::isPlaying);
        // 3 s of looper time let the first exercise play before the taps start.
        idle(3000);
        // Taps skip when a water break shows and next otherwise, for up to 60 taps. The first
        // started activity ends the loop and must be Congratulations; if 60 taps start nothing,
        // the test fails instead of looping on.
        for (int i = 0; i < 60; i++) {
            tap(wip, wip.findViewById(R.id.iv_skipBtn) != null ? R.id.iv_skipBtn : R.id.btn_next);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                assertEquals(CongratulationsActivity.class.getName(), next.getComponent().getClassName());
                return Host.open(next);
            }
        }
        throw new AssertionError("the workout did not end");
    }

    private static void clickText(Activity activity, String text) {
        // Searches the window's touchable views for exact text; contentEquals compares the
        // characters whatever CharSequence type the view holds. It clicks the first match and
        // fails if none matches.
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                idle(200);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static void idle(long ms) {
        // The main looper's clock moves on by ms, and tasks that fall due within that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a shown, enabled view as a user would, and lets the screen update. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the listener even on hidden or disabled views, so this assertion is
        // what makes a tap behave like a user's.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        idle(200);
    }

    private static Activity openDay(HomeActivity home) {
        RecyclerView week = home.findViewById(R.id.weekRecycleView);
        // More than one child means the Monday row at position 1 has been laid out.
        Host.waitFor(() -> week.isShown() && week.getChildCount() > 1);
        week.findViewHolderForAdapterPosition(1).itemView.performClick();
        return Host.open(Host.waitForStart(2000));
    }

    private static Activity beReady(HomeActivity home) throws Exception {
        return Host.open(beReadyIntent(home));
    }

    /** Monday's workout from the schedule to the start of its Be Ready countdown, with the videos fetched. */
    private static Intent beReadyIntent(HomeActivity home) throws Exception {
        // Start stays disabled until the four tooltips are tapped away, and the videos are fetched
        // before it is tapped.
        Activity day = openDay(home);
        for (int i = 0; i < 4; i++) {
            tapTooltip();
        }
        Host.waitFor(() -> Host.text(day).contains("Circuit 1"));
        runServices("AAH_DownloadService");
        tap(day, R.id.startBtn);
        return Host.waitForStart(2000);
    }

    private static PopupWindow tooltip() {
        // The most recent popup the app showed; it may already be dismissed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tapTooltip() {
        View content = tooltip().getContentView();
        // The tooltip reacts to a touch rather than a click, so a down and an up are sent at (1,
        // 1) inside its content view.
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
        // The queue is read again on each pass, so services that start during this loop are run
        // too. Only the app's own com.renlevan services are built; any other start is dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.renlevan")) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
                if (type.getSimpleName().equals(name)) {
                    named = intent;
                }
            }
        }
        // Fails with the service name as its message if that service never started. Then each of
        // its URLs must be downloaded before the method returns.
        assertNotNull(name, named);
        for (String url : named.getStringArrayListExtra("urls")) {
            Host.waitFor(() -> AAH_Utils.isVideoDownloaded(app, url));
        }
        idle(500);
        return named;
    }
}
