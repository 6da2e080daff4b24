/*
 * Runs the music features of the workout flow under Robolectric: choosing device music or Spotify
 * on the day screen's music tab, listing and playing device songs, the workout's music screen
 * controls, and Spotify sign-in, playlist choice and player controls. DeviceMedia answers the
 * app's MediaStore queries from an in-memory SQLite database that addSong fills, while
 * ShadowMediaPlayer is told each file's length so playback ends on the looper clock. Before each
 * test freshProcess clears static player and Spotify state, registers DeviceMedia and makes shadow
 * players emulate invalid-state errors. Tests move through home, openDay, musicTab, workout and
 * music, advancing the main looper with idle so song ends and timers fire without real waiting.
 */
package com.renlevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlevan.mobile.activity.ExerciseDayListActivity;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.MusicActivity;
import com.renlevan.mobile.spotify.Spotify;
import com.spotify.sdk.android.auth.LoginActivity;

import infrastructure.AppComman;
import infrastructure.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The music jobs (G1-G3) from the start: the day screen's music tab and the workout's music button.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {

    /**
     * The device's media store (the host's part): the rows the media scanner keeps for audio files,
     * in SQLite, answering the queries the app makes.
     */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Created in onCreate with the audio and albums tables; queries and inserts both go to it.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path opens an in-memory database that lives only as long as this provider.
            db = SQLiteDatabase.create(null);
            // Column names follow MediaStore's audio columns, so the app's projections, selections
            // and sort orders run against this table as written.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, artist TEXT,"
                    + " album TEXT, album_id INTEGER, is_music INTEGER, mime_type TEXT, duration INTEGER, _size INTEGER)");
            db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY, album_art TEXT)");
            return true;
        }

        /**
         * A URI whose path contains "albums" goes to the albums table; any other URI, the external
         * audio URI included, goes to audio.
         */
        private static String table(Uri uri) {
            return uri.getPath().contains("albums") ? "albums" : "audio";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection, arguments and sort pass straight to SQLite, with no grouping
            // or having clause.
            return db.query(table(uri), projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the URI; SQLiteDatabase.insert gives -1 on failure, which
            // would then be the appended id.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void freshProcess() {
        // Static state of the last test's process.
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setMediaPlayer(null);
        // No chosen playlist, so the Spotify tests start from the unselected state.
        Spotify.selectedPlaylist = null;
        Spotify.clearSpotifyAPI();
        Spotify.setSpotifyAppRemote(null);
        // Registers DeviceMedia under MediaStore.AUTHORITY, so content resolver calls for media
        // URIs reach it.
        Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY);
        // Players refuse calls in a state they don't allow, as on a device.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** An audio file on the device as the media scanner records it; the decoder knows its length. */
    private static void addSong(String title, String artist, int seconds, String mime, int isMusic) throws Exception {
        // The file sits in the app's external music folder as title plus ".mp3"; its 256 bytes are
        // never decoded, since the shadow's media info drives playback.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC), title + ".mp3");
        Files.write(file.toPath(), new byte[256]);
        // MediaInfo takes the duration in ms and a preparation delay: 180 s gives 180000 ms with
        // no delay, so a playing song completes after that much looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", title + ".mp3");
        row.put("title", title);
        row.put("artist", artist);
        row.put("album", artist + " Live");
        row.put("album_id", 7);
        // is_music 0 marks a non-music file; the list test expects such a row left out.
        row.put("is_music", isMusic);
        row.put("mime_type", mime);
        // Stored in ms, like the media info above.
        row.put("duration", seconds * 1000);
        // Goes through the content resolver, so the row lands in DeviceMedia's audio table.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Logs in and returns Home; the day screen's tips were seen before. */
    private static HomeActivity home(String email) throws Exception {
        // Uses logIn's default choices: female, food "8", beginner, at home.
        HomeActivity home = Host.logIn(email, "secret12");
        AppComman app = AppComman.getInstance(home);
        // All four keys are stored after login but before any day screen is created.
        for (String key : new String[]{MyPreference.keyWorkout, MyPreference.keyEquipment, MyPreference.keyMusic, MyPreference.keyStart}) {
            app.setBoolean(key, true);
        }
        return home;
    }

    /** Opens the first day of the week on Home. */
    private static ExerciseDayListActivity openDay(HomeActivity home) {
        RecyclerView week = home.findViewById(R.id.weekRecycleView);
        // More than one laid-out child is needed, as the first day is child 1.
        Host.waitFor(() -> week.getChildCount() > 1);
        week.getChildAt(1).findViewById(R.id.parentLayout).performClick();
        // The cast holds only if the tap starts ExerciseDayListActivity.
        return (ExerciseDayListActivity) Host.open(Host.waitForStart(2000));
    }

    /** Starts the day's workout, skipping the count-down. */
    private static Activity workout(Activity day) {
        // Waits until the day's exercise list shows a numbered entry before starting.
        Host.waitFor(() -> Host.text(day).contains("1. "));
        day.findViewById(R.id.startBtn).performClick();
        Activity ready = Host.open(Host.waitForStart(2000));
        // Skipping the count-down starts the workout screen, which is created next.
        ready.findViewById(R.id.iv_skipBtn).performClick();
        return Host.open(Host.waitForStart(2000));
    }

    /** Taps the workout's music button and creates the screen it starts. */
    private static ActivityController<MusicActivity> music(Activity workout) {
        tap(workout, R.id.iv_music);
        Intent intent = Host.waitForStart(2000);
        assertEquals(MusicActivity.class.getName(), intent.getComponent().getClassName());
        // Built as a controller instead of through Host.open, so a test can later pause, stop and
        // destroy it.
        return Robolectric.buildActivity(MusicActivity.class, intent).setup();
    }

    /** Installs the Spotify app on the device. */
    private static void installSpotify() {
        // Only the package name and application info are set, which is what package manager
        // lookups by name need.
        PackageInfo spotify = new PackageInfo();
        spotify.packageName = "com.spotify.music";
        spotify.applicationInfo = new ApplicationInfo();
        spotify.applicationInfo.packageName = spotify.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(spotify);
    }

    /**
     * The app opened Spotify's login screen (the served auth library): it shows Spotify's sign-in
     * page, where the user signs in and the account service redirects with a token, and hands its
     * result back to the screen that asked.
     */
    private static void signInToSpotify(Activity caller) {
        // Three seconds, since the sign-in screen is started after the music tab's own work.
        Intent intent = Host.waitForStart(3000);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent);
        // The calling activity is set before setup, so the login screen knows where its result
        // goes.
        shadowOf(login.get()).setCallingActivity(caller.getComponentName());
        login.setup();
        // The sign-in page is a WebView inside the newest dialog, found by type.
        WebView page = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        // Passes the redirect URI with a token fragment to the page's WebViewClient, as the
        // account service's redirect would: token "spotify-token-1", type Bearer, 3600 s to
        // expiry.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                caller.getString(R.string.spotify_redirect_uri) + "#access_token=spotify-token-1&token_type=Bearer&expires_in=3600");
        assertTrue(login.get().isFinishing());
        // Robolectric does not route results on its own, so the login's code and intent are handed
        // to the caller here.
        shadowOf(caller).receiveResult(intent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        idle(100);
    }

    private static int count(RecyclerView list) {
        // A missing adapter counts as zero rows, so waits can poll before the list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The user puts a finger on the bar at this share of its length and lets go. */
    private static void drag(SeekBar bar, float share) {
        // The point lies within the track without padding: width 500 with 20 padding each side and
        // share 0.5 gives 20 + 460 * 0.5 = 270.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * share;
        long now = SystemClock.uptimeMillis();
        // A down and, 50 ms later, an up at the same point at half the bar's height.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, returning the first view of the type.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void musicTab(Activity day) {
        ((ViewPager) day.findViewById(R.id.viewpager)).setCurrentItem(2);
        // 100 ms of looper time lets the page's fragment create its views.
        idle(100);
    }

    private static void idle(long ms) {
        // idleFor moves the looper clock forward, running every message due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A user's tap, with the time that passes before the next one. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // 300 ms pass after each tap, so delayed handlers of one tap run before the next.
        idle(300);
    }

    private static int shown(ImageView view) {
        // The drawable resource the image was created from, compared with R.drawable ids to tell
        // icons apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void choosingDeviceMusicIsKeptAndTheDayScreenFollowsIt() throws Exception {
        // The account is made and logged in; the returned Home is not used further.
        home("g1@example.com");
        // A separate Home whose music provider views are checked before and after the choice.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertFalse(home.get().findViewById(R.id.deviceMusicView).isSelected());
        ExerciseDayListActivity day = openDay(home.get());
        // Paused and stopped as when the day screen covers it, and restarted below so it shows the
        // stored choice.
        home.pause().stop();
        musicTab(day);
        assertTrue(Host.text(day).contains("Choose where your workout music comes from"));

        // Choosing device music finishes the day screen and starts it again.
        day.findViewById(R.id.deviceMusicView).performClick();
        assertTrue(day.isFinishing());
        Activity again = Host.open(Host.waitForStart(2000));
        musicTab(again);
        String shown = Host.text(again);
        assertTrue(shown, shown.contains("Device music"));
        assertFalse(shown.contains("Choose where your workout music comes from"));
        // The choice is stored as music type "D".
        assertEquals("D", AppComman.getInstance(again).getMusicType());
        // back on Home, the profile's music provider shows the choice
        home.restart().start().resume();
        // After the restart, device music is selected and Spotify is not.
        assertTrue(home.get().findViewById(R.id.deviceMusicView).isSelected());
        assertFalse(home.get().findViewById(R.id.spotifyView).isSelected());
    }

    @Test
    public void deviceSongsListPlayStopAndMoveOnAfterTheLast() throws Exception {
        // Of five rows only "Alpha Lift" and "Beta Run" are expected in the list; the other three
        // each differ in one field: is_music 0, a 5 s length, or a wav mime type.
        addSong("Beta Run", "Pace Crew", 180, "audio/mpeg", 1);
        addSong("Alpha Lift", "Iron Band", 200, "audio/mpeg", 1);
        addSong("Voice Memo", "Me", 60, "audio/mpeg", 0);
        addSong("Jingle", "Ads", 5, "audio/mpeg", 1);
        addSong("Gamma Wave", "Surf", 150, "audio/x-wav", 1);
        // Music type "D" is stored before login, so the day screen opens with device music.
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setMusicType("D");
        HomeActivity home = home("g2@example.com");
        ExerciseDayListActivity screen = openDay(home);
        musicTab(screen);

        // The app asks for storage; the user allows it.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The first permission asked for is storage reading.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Each 0 is PackageManager.PERMISSION_GRANTED; the callback is called directly, as the
        // system would after the user allows it.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        ListView list = screen.findViewById(R.id.lv_audio);
        // Alpha comes before Beta although Beta was added first, so the list is in title order.
        Host.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Alpha Lift", text(list.getChildAt(0), R.id.song_title).getText().toString());
        assertEquals("Beta Run", text(list.getChildAt(1), R.id.song_title).getText().toString());
        assertEquals("music_placeholder", screen.getResources().getResourceEntryName(2131231119));

        ImageView alpha = list.getChildAt(0).findViewById(R.id.iv_play_pause);
        // Tapping play shows the pause icon and the shared player plays; tapping again brings back
        // the play icon.
        alpha.performClick();
        idle(100);
        assertEquals(R.drawable.icn_pause_music, shown((ImageView) list.getChildAt(0).findViewById(R.id.iv_play_pause)));
        assertTrue(AppComman.getInstance(screen).getMediaPlayer().isPlaying());
        list.getChildAt(0).findViewById(R.id.iv_play_pause).performClick();
        idle(100);
        assertEquals(R.drawable.icn_play_songs_copy_2, shown((ImageView) list.getChildAt(0).findViewById(R.id.iv_play_pause)));

        // Starting Beta shows its pause icon.
        list.getChildAt(1).findViewById(R.id.iv_play_pause).performClick();
        idle(100);
        assertEquals(R.drawable.icn_pause_music, shown((ImageView) list.getChildAt(1).findViewById(R.id.iv_play_pause)));
        // 181000 ms passes Beta's 180 s; as the last row ended, playback wraps to the first row,
        // Alpha.
        idle(181000);
        assertEquals(R.drawable.icn_pause_music, shown((ImageView) list.getChildAt(0).findViewById(R.id.iv_play_pause)));
        assertEquals(R.drawable.icn_play_songs_copy_2, shown((ImageView) list.getChildAt(1).findViewById(R.id.iv_play_pause)));

        // The day screen opened again shows the song still playing and moves on when it ends.
        ExerciseDayListActivity again = openDay(home);
        musicTab(again);
        ListView songs = again.findViewById(R.id.lv_audio);
        Host.waitFor(() -> songs.getChildCount() == 2);
        // The new day screen shows Alpha still playing, since the player is kept in AppComman and
        // outlives the screen.
        assertEquals(R.drawable.icn_pause_music, shown((ImageView) songs.getChildAt(0).findViewById(R.id.iv_play_pause)));
        // 200000 ms covers Alpha's 200 s length, so it ends and Beta, the next row, starts.
        idle(200000);
        assertEquals(R.drawable.icn_play_songs_copy_2, shown((ImageView) songs.getChildAt(0).findViewById(R.id.iv_play_pause)));
        assertEquals(R.drawable.icn_pause_music, shown((ImageView) songs.getChildAt(1).findViewById(R.id.iv_play_pause)));
    }

    @Test
    public void workoutMusicPlayerSkipsWithWrapShufflesOrRepeatsAndSeeks() throws Exception {
        // Three songs, added in title order.
        addSong("Alpha Lift", "Iron Band", 200, "audio/mpeg", 1);
        addSong("Beta Run", "Pace Crew", 180, "audio/mpeg", 1);
        addSong("Cobra Sprint", "Snake Eyes", 120, "audio/mpeg", 1);
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setMusicType("D");
        HomeActivity home = home("g2b@example.com");
        Activity workout = workout(openDay(home));
        ActivityController<MusicActivity> controller = music(workout);
        MusicActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.PhoneMusicList);
        Host.waitFor(() -> list.getChildCount() == 3);
        // Position 2 plays the third row, Cobra Sprint; the box shows the display name with
        // ".mp3".
        list.performItemClick(list.getChildAt(2), 2, 2);
        TextView title = text(screen.findViewById(R.id.music_box), R.id.song_title);
        assertEquals("Cobra Sprint.mp3", title.getText().toString());
        assertEquals(R.drawable.pause, shown(screen.findViewById(R.id.playSmall)));

        // Next from the last song wraps to the first, and previous wraps back to the last.
        tap(screen, R.id.nextSmall);
        assertEquals("Alpha Lift.mp3", title.getText().toString());
        tap(screen, R.id.previousSmall);
        assertEquals("Cobra Sprint.mp3", title.getText().toString());
        // The play button toggles pause and play, and the shared player follows.
        tap(screen, R.id.playSmall);
        assertEquals(R.drawable.play, shown(screen.findViewById(R.id.playSmall)));
        assertFalse(AppComman.getInstance(screen).getMediaPlayer().isPlaying());
        tap(screen, R.id.playSmall);
        assertTrue(AppComman.getInstance(screen).getMediaPlayer().isPlaying());

        // Tapping the small box opens the full player, checked after 500 ms more.
        tap(screen, R.id.music_box);
        idle(500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.musicPlayerLayout).getVisibility());
        tap(screen, R.id.shuffleBtn);
        assertEquals(R.drawable.shuffle_selected, shown(screen.findViewById(R.id.shuffleBtn)));
        // Turning repeat on turns shuffle off, as the two icons show.
        tap(screen, R.id.repeatBtn);
        assertEquals(R.drawable.repeat_selected, shown(screen.findViewById(R.id.repeatBtn)));
        assertEquals(R.drawable.shuffle_unselected, shown(screen.findViewById(R.id.shuffleBtn)));

        // Repeat plays the same song again once it ends.
        idle(121000);
        // 121000 ms passes Cobra's 120 s end; the same title stays and playback restarts, under 5
        // s in.
        assertEquals("Cobra Sprint.mp3", text(screen.findViewById(R.id.musicPlayerLayout), R.id.song_title2).getText().toString());
        assertTrue(AppComman.getInstance(screen).getMediaPlayer().getCurrentPosition() < 5000);

        // Dragging the bar to its middle seeks to the middle of the song.
        drag(screen.findViewById(R.id.musicSeekBar), 0.5f);
        // Half of the 120 s song is 60 s, shown "1:00" against a total of "2:00".
        idle(150);
        assertEquals("1:00", text(screen.findViewById(R.id.musicPlayerLayout), R.id.songCurrentDurationLabel).getText().toString());
        assertEquals("2:00", text(screen.findViewById(R.id.musicPlayerLayout), R.id.songTotalDurationLabel).getText().toString());

        // Leaving the music screen releases its player; the day screen's device music makes a new one.
        screen.onBackPressed();
        // The controller takes the screen through the rest of its life after back.
        controller.pause().stop().destroy();
        ExerciseDayListActivity day = openDay(home);
        musicTab(day);
        // The day screen still shows device music after the music screen is gone.
        assertTrue(Host.text(day).contains("Device music"));
    }

    @Test
    public void spotifySignInChoosePlaylistAndControlThePlayer() throws Exception {
        // Installed before the day screen opens, so the tab goes to sign-in rather than the
        // not-installed message.
        installSpotify();
        // "S" selects Spotify as the music source.
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setMusicType("S");
        ExerciseDayListActivity day = openDay(home("g3@example.com"));
        musicTab(day);
        signInToSpotify(day);
        // The token from the redirect is stored.
        assertEquals("spotify-token-1", AppComman.getInstance(day).getSpotifyToken());

        RecyclerView recommended = day.findViewById(R.id.recommendedPlaylistRecyclerView);
        RecyclerView yours = day.findViewById(R.id.yourPlaylistRecyclerView);
        // Waits for three recommended and two own playlists, with both own rows laid out before
        // reading them.
        Host.waitFor(() -> count(recommended) == 3 && count(yours) == 2 && yours.getChildCount() == 2);
        assertEquals("Cool Down", text(recommended.getChildAt(1), R.id.title).getText().toString());
        assertEquals("Leg Day", text(yours.getChildAt(1), R.id.title).getText().toString());

        // Choosing a playlist starts it in Spotify and puts it at the head of the lists.
        recommended.getChildAt(1).performClick();
        // The intent is kept to hand the playlist screen's result back to the day screen.
        Intent choose = Host.waitForStart(2000);
        Activity playlist = Host.open(choose);
        RecyclerView tracks = playlist.findViewById(R.id.yourPlaylistRecyclerView);
        // The playlist screen lists three tracks; the second is read.
        Host.waitFor(() -> count(tracks) == 3 && tracks.getChildCount() > 1);
        assertEquals("Stretch Out", text(tracks.getChildAt(1), R.id.title).getText().toString());
        TextView select = playlist.findViewById(R.id.playlistSelectionButton);
        assertEquals("Select playlist", select.getText().toString());
        select.performClick();
        // Selecting finishes the playlist screen, and its result goes back to the day screen.
        assertTrue(playlist.isFinishing());
        shadowOf(day).receiveResult(choose, shadowOf(playlist).getResultCode(), shadowOf(playlist).getResultIntent());
        idle(100);
        View header = day.findViewById(R.id.selectedPlaylistLayout);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("Cool Down", text(header, R.id.title).getText().toString());
        // The chosen playlist is shown in the header, and its row in the recommended list is
        // hidden.
        assertEquals(View.GONE, recommended.getChildAt(1).getVisibility());

        // Back on Home the playlists are fetched again; the chosen one still heads them.
        ExerciseDayListActivity next = openDay(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // A fresh Home opens a new day screen, whose lists are fetched again.
        musicTab(next);
        RecyclerView reloaded = next.findViewById(R.id.recommendedPlaylistRecyclerView);
        Host.waitFor(() -> count(reloaded) == 3 && count(next.findViewById(R.id.yourPlaylistRecyclerView)) == 2);
        idle(100);
        // The stored choice still heads the reloaded lists, and its row stays hidden.
        assertEquals("Cool Down", text(next.findViewById(R.id.selectedPlaylistLayout), R.id.title).getText().toString());
        assertEquals(View.GONE, reloaded.getChildAt(1).getVisibility());

        // The workout's music button shows the chosen playlist playing, with the player's controls.
        Activity workout = workout(day);
        MusicActivity screen = music(workout).get();
        RecyclerView playing = screen.findViewById(R.id.yourPlaylistRecyclerView);
        // Waits for three tracks with the first row marked as playing.
        Host.waitFor(() -> count(playing) == 3 && playing.getChildAt(0).findViewById(R.id.currentTrackLayout).isShown());
        assertEquals("Cool Down", text(screen.findViewById(R.id.playlist_info), R.id.title).getText().toString());
        TextView total = screen.findViewById(R.id.totalTime);
        // The first track's length in mm:ss.
        assertEquals("04:14", total.getText().toString());
        ImageView playPause = screen.findViewById(R.id.playPause);
        assertEquals(R.drawable.pause_spotify, shown(playPause));
        // Spotify's open button, once its app is gone, says so.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.spotify.music");
        // With the package removed, the open button shows the message instead of starting an
        // activity.
        tap(screen, R.id.spotify_open);
        assertTrue(Host.text(screen).contains("Spotify not installed."));

        // Next moves to the second track, total "03:51", and marks row 1 as playing; previous goes
        // back to "04:14".
        tap(screen, R.id.next);
        Host.waitFor(() -> "03:51".equals(total.getText().toString()));
        assertTrue(playing.getChildAt(1).findViewById(R.id.currentTrackLayout).isShown());
        tap(screen, R.id.previous);
        Host.waitFor(() -> "04:14".equals(total.getText().toString()));
        // Pausing shows the play icon both on the button and on the playing row.
        tap(screen, R.id.playPause);
        assertEquals(R.drawable.play_spotify, shown(playPause));
        assertEquals(R.drawable.play_spotify, shown((ImageView) playing.getChildAt(0).findViewById(R.id.playImage)));
        // Each shuffle tap toggles its icon between on and off.
        tap(screen, R.id.shuffle);
        assertEquals(R.drawable.shuffle_spotify_on, shown(screen.findViewById(R.id.shuffle)));
        tap(screen, R.id.shuffle);
        assertEquals(R.drawable.shuffle_spotify_off, shown(screen.findViewById(R.id.shuffle)));

        // Letting go of the bar half way seeks the track there.
        SeekBar bar = screen.findViewById(R.id.spotifySeekbar);
        // Half of the 254 s track is 127000 ms; after play resumes, the window of 120000 to 135000
        // leaves room for time played since the seek.
        drag(bar, 0.5f);
        tap(screen, R.id.playPause);
        Host.waitFor(() -> bar.getProgress() > 120000 && bar.getProgress() < 135000);
        assertEquals(R.drawable.pause_spotify, shown(playPause));

        // Change playlist: the chosen one heads the lists; opening it again offers to drop it.
        tap(screen, R.id.playlistSelectionButton);
        // The change-playlist button leads to the playlist lists, where the chosen one heads them.
        View chosen = screen.findViewById(R.id.selectedPlaylistLayout);
        RecyclerView all = screen.findViewById(R.id.recommendedPlaylistRecyclerView);
        Host.waitFor(() -> chosen.isShown() && count(all) == 3);
        // The player's bar is gone with its screen and stops moving.
        int left = bar.getProgress();
        idle(2000);
        assertEquals(left, bar.getProgress());
        assertEquals(View.GONE, all.getChildAt(1).getVisibility());
        // Tapping the chosen header opens the playlist screen again, now offering to deselect.
        chosen.performClick();
        Intent again = Host.waitForStart(2000);
        Activity drop = Host.open(again);
        TextView deselect = drop.findViewById(R.id.playlistSelectionButton);
        assertEquals("Deselect playlist", deselect.getText().toString());
        deselect.performClick();
        // The deselect result is handed back to the music screen.
        shadowOf(screen).receiveResult(again, shadowOf(drop).getResultCode(), shadowOf(drop).getResultIntent());
        idle(100);
        // The header is hidden and the playlist's row shows in the list again.
        assertFalse(chosen.isShown());
        assertEquals(View.VISIBLE, all.getChildAt(1).getVisibility());
    }

    @Test
    public void spotifyNeedsItsAppAndSignsInAgainOnceTheTokenExpired() throws Exception {
        AppComman app = AppComman.getInstance(RuntimeEnvironment.getApplication());
        app.setMusicType("S");
        // A token whose expiry lies one second in the past, so the app has to sign in again.
        app.setSpotifyToken("spotify-token-old");
        app.setSpotifyTokenExpiry(System.currentTimeMillis() - 1000);
        ExerciseDayListActivity day = openDay(home("g3b@example.com"));
        musicTab(day);
        // Without the Spotify app the tab shows the message and starts no activity, sign-in
        // included.
        Host.waitFor(() -> Host.text(day).contains("Spotify not installed."));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        installSpotify();
        ((ViewPager) day.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Moving to page 0 and back to the music tab loads it again now that the app is installed.
        musicTab(day);
        signInToSpotify(day);
        // The new token replaces the expired one.
        assertEquals("spotify-token-1", app.getSpotifyToken());
        RecyclerView yours = day.findViewById(R.id.yourPlaylistRecyclerView);
        // Own playlists load with the new token.
        Host.waitFor(() -> count(yours) == 2);
    }
}
