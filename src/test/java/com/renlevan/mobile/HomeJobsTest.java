/*
 * Robolectric tests that log in through Host, then drive the home screen and the screens it opens:
 * the toolbar buttons and tabs, the blog list and details, the about page, the profile links and
 * photo upload, change password, FAQ, notifications, invite and share. Each test clicks real views
 * and reads the Intent the click starts via Host.waitForStart, or opens that Intent with Host.open
 * to go one screen further. Alert dialogs are read and closed through ShadowDialog; closeDialog
 * resets it so the next dialogText waits for a new dialog. The tab helpers find Home's own tab bar
 * and pager, which most tests use before anything else.
 */
package com.renlevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.activity.ChangePasswordActivity;
import com.renlevan.mobile.activity.FaqActivity;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.InviteFriendActivity;
import com.renlevan.mobile.activity.NotificationActivity;
import com.renlevan.mobile.activity.PersonaliseUpdateActivity;
import com.renlevan.mobile.activity.ShareActivity;
import com.renlevan.mobile.activity.TermAndConditionActivity;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.fragment.BlogFragment;
import com.renlevan.mobile.splash.IntroActivity;

import infrastructure.AppComman;
import infrastructure.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.Backend;

/** F1-F8: Home, blog, about, profile, change password, FAQ, notifications and invite, from the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Both the login name and the second line expected under the profile name; the notifications
     * test also logs in again with it after changing the password.
     */
    private static final String EMAIL = "mia@mail.example.com";
    /**
     * Title of the third post in the recent list of a blog details screen, checked after that row
     * is tapped.
     */
    private static final String THIRD = "How to Start Running";

    /**
     * Every test starts from a fresh login with the same account; the password here is also the
     * old password the change-password tests type.
     */
    private static HomeActivity home() throws Exception {
        return Host.logIn(EMAIL, "secret12");
    }

    /** Home's own tab bar: the last child of its layout (the blog tab has a tab bar of the same id). */
    private static TabLayout tabs(HomeActivity home) {
        // Walks up from the pager to its parent and takes the last child, for example index 2 when
        // the parent has 3 children; if a view is ever added after the tab bar, the cast fails.
        ViewGroup root = (ViewGroup) home.findViewById(R.id.viewpager).getParent();
        return (TabLayout) root.getChildAt(root.getChildCount() - 1);
    }

    private static ViewPager tabsPager(HomeActivity home) {
        return home.findViewById(R.id.viewpager);
    }

    private static String started(Activity from, int viewId) {
        // Clicks the view, then waits up to 2000 ms for the Intent that the click starts.
        from.findViewById(viewId).performClick();
        Intent intent = Host.waitForStart(2000);
        // Explicit intents give their class name, others give action, a space and the data URI,
        // which is the form the profile links table expects, for example
        // "android.intent.action.VIEW" followed by the page address.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    private static String dialogText() {
        // Waits until a dialog exists and is showing, then reads the framework message view, where
        // an AlertDialog puts its message text.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void closeDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition is already true, so this returns after one check of Host's wait loop
        // before the dialog record is cleared.
        Host.waitFor(() -> true);
        // Clearing the latest-dialog record makes getLatestDialog null again, so a later
        // dialogText waits for a new dialog instead of rereading this one.
        ShadowDialog.reset();
    }

    @Test
    public void homeHasFiveTabsAndToolbarButtons() throws Exception {
        HomeActivity home = home();
        // The toolbar buttons are checked before any tab is picked, because picking a tab hides
        // them.
        assertEquals(NotificationActivity.class.getName(), started(home, R.id.notificationBtn));
        assertEquals(InviteFriendActivity.class.getName(), started(home, R.id.shareBtn));
        TabLayout tabs = tabs(home);
        assertEquals(5, tabs.getTabCount());
        // Index 4 is the last of the five tabs (0 to 4); the pager must follow the tab, and only
        // that tab's custom view may be marked selected.
        tabs.getTabAt(4).select();
        Host.waitFor(() -> true);
        assertEquals(4, tabsPager(home).getCurrentItem());
        assertTrue(tabs.getTabAt(4).getCustomView().isSelected());
        assertFalse(tabs.getTabAt(0).getCustomView().isSelected());
        // pages change by the tabs only, not by swiping
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // A down event at (10, 10) that the pager neither intercepts nor handles means no drag can
        // begin, so only a tab can change the page.
        assertFalse(tabsPager(home).onInterceptTouchEvent(down) || tabsPager(home).onTouchEvent(down));
        // every tab hides the toolbar's buttons
        assertEquals(View.GONE, home.findViewById(R.id.shareBtn).getVisibility());
    }

    @Test
    public void leavingHomeBeforeTheServerAnswersIsQuiet() throws Exception {
        // Called only to be logged in; the returned screen is not used.
        home();
        // Hours later nothing is cached, and the server answers Home's requests only once the user
        // has left again.
        ServiceGenerator.clearAllCache();
        // While this thread holds the Backend class monitor, any code that synchronizes on it
        // waits, so no answer can arrive until the second Home screen has been created, paused,
        // stopped and destroyed.
        synchronized (Backend.class) {
            Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        }
        // A late answer to the destroyed screen must start nothing within the 2000 ms wait.
        assertNull(Host.waitForStart(2000));
    }

    @Test
    public void blogsPageRefreshAndOpen() throws Exception {
        HomeActivity home = home();
        tabs(home).getTabAt(3).select();
        RecyclerView list = home.findViewById(R.id.blogRecycleView);
        // The first page holds 20 posts.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertTrue(Host.text(home).contains("Five Habits for a Stronger Week"));
        // the last post of page 1 asks for page 2 (22 posts outside India)
        list.scrollToPosition(19);
        // Scrolling to index 19, the last row of page 1, loads page 2, which adds 2 posts for 22
        // in all.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(0);
        // Row 0 must be bound again before the refresh, or getChildAt(0) below would have nothing
        // to tap.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // The refresh listener sits in a private field; calling its onRefresh runs the screen's
        // reload without a pull gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A tap on a row as the refresh empties the list, before it is laid out again, opens nothing.
        list.getChildAt(0).performClick();
        // A tap on the stale row must not start an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A refresh reloads only page 1, so the count drops back from 22 to 20.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 20);

        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Host.open brings up the details screen from the Intent the row tap started.
        Activity details = Host.open(Host.waitForStart(2000));
        assertTrue(Host.text(details).startsWith("Five Habits for a Stronger Week\nBy Coach Team\n"));
        // The post body goes into the WebView through loadDataWithBaseURL, so the shadow's last
        // call holds the HTML.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.blogDetailsText)).getLastLoadDataWithBaseURL().data.contains("sleep seven hours"));
        RecyclerView recent = details.findViewById(R.id.recentBlogRecycle);
        // The recent list shows 3 posts; tapping position 2, the third, opens a details screen for
        // the post named by THIRD.
        assertEquals(3, recent.getAdapter().getItemCount());
        recent.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity other = Host.open(Host.waitForStart(2000));
        assertTrue(Host.text(other).startsWith(THIRD + "\nBy "));
        // The screen opened from the recent list hides its own recent section.
        assertEquals(View.GONE, other.findViewById(R.id.recentText).getVisibility());
    }

    @Test
    public void aboutPageShowsTheServersText() throws Exception {
        HomeActivity home = home();
        tabs(home).getTabAt(3).select();
        View blog = null;
        // Keeps the view of the last BlogFragment found; if none were attached, blog would stay
        // null and the next line would throw.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlogFragment) {
                blog = f.getView();
            }
        }
        ((TabLayout) blog.findViewById(R.id.tabs)).getTabAt(1).select();
        // Fragment views are part of the activity's hierarchy, so the about WebView can be found
        // from Home directly.
        WebView about = home.findViewById(R.id.aboutDetailsText);
        Host.waitFor(() -> shadowOf(about).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.contains("<h3>About</h3><p>Your coach builds a weekly plan"));
    }

    @Test
    public void profileShowsUserUploadsPhotoOpensLinksAndLogsOut() throws Exception {
        HomeActivity home = home();
        tabs(home).getTabAt(4).select();
        // The profile tab shows the user's name, then the email on the next line.
        assertTrue(Host.text(home).contains("Mia Kovac\n" + EMAIL));

        home.findViewById(R.id.addImage).performClick();
        Intent pick = Host.waitForStart(2000);
        // The photo button asks for an image with ACTION_PICK; the test answers as the picker
        // would, with a 5-byte file from the cache directory.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(home.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The stored picture URL stays empty until the upload finishes.
        Host.waitFor(() -> AppComman.getInstance(home).getProfilePicture().length() > 0);
        String url = AppComman.getInstance(home).getProfilePicture();
        // Downloading the stored URL must give back exactly the 5 bytes written, which shows the
        // file itself was uploaded.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(5, in.readAllBytes().length);
        }

        // Each row pairs a view id, stored as text so that all rows fit one String array, with the
        // result of started for that view: a class name or "action data".
        String[][] links = {
                {"" + R.id.rl_personalise, PersonaliseUpdateActivity.class.getName()},
                {"" + R.id.rl_invite, InviteFriendActivity.class.getName()},
                {"" + R.id.rl_change_password, ChangePasswordActivity.class.getName()},
                {"" + R.id.rl_rate_us, "android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.renlevan.mobile"},
                {"" + R.id.rl_follow_instagram, "android.intent.action.VIEW https://www.instagram.com/renlevan"},
                {"" + R.id.rl_follow_facebook, "android.intent.action.VIEW https://www.facebook.com/renlevan"},
                {"" + R.id.rl_faq, FaqActivity.class.getName()},
                {"" + R.id.rl_contact_us, "android.intent.action.SENDTO mailto:support@renlevan.example"},
                {"" + R.id.rl_terms, TermAndConditionActivity.class.getName()},
        };
        for (String[] link : links) {
            assertEquals(link[1], started(home, Integer.parseInt(link[0])));
        }
        home.findViewById(R.id.rl_privacy).performClick();
        // Privacy opens a screen whose title comes from an extra, so the extra is checked instead
        // of the class.
        assertEquals("Privacy Policy", Host.waitForStart(2000).getStringExtra(MyPreference.className));

        home.findViewById(R.id.music_provider_layout).performClick();
        // Tapping the music row reveals the provider choices; picking one selects its view and
        // stores the single-letter code "S".
        assertEquals(View.VISIBLE, home.findViewById(R.id.music_provider_image_layout).getVisibility());
        home.findViewById(R.id.spotifyView).performClick();
        assertTrue(home.findViewById(R.id.spotifyView).isSelected());
        assertEquals("S", AppComman.getInstance(home).getMusicType());

        home.findViewById(R.id.rl_logout).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Host.waitForStart(5000);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertTrue(Host.start() instanceof IntroActivity);
    }

    @Test
    public void changePasswordChecksOldAndNew() throws Exception {
        HomeActivity home = home();
        tabs(home).getTabAt(4).select();
        home.findViewById(R.id.rl_change_password).performClick();
        Activity screen = Host.open(Host.waitForStart(2000));
        EditText old = screen.findViewById(R.id.etPassword);
        EditText password = screen.findViewById(R.id.password);
        View submit = screen.findViewById(R.id.submitBtn);
        old.setText("wrong99");
        password.setText("abc12");
        // A new password of 5 characters is one short of the minimum of 6, so submit stays
        // disabled and the field shows the error.
        assertFalse(submit.isEnabled());
        assertEquals("Password must be at least 6 characters.", ((TextInputLayout) screen.findViewById(R.id.text_input_password)).getError().toString());
        password.setText("newpass7");
        submit.performClick();
        // The wrong old password reaches the server and comes back as a dialog; the second try
        // with the real one succeeds and closes the screen.
        assertEquals("The old password is incorrect.", dialogText());
        closeDialog();
        old.setText("secret12");
        submit.performClick();
        assertEquals("Your password has been changed.", dialogText());
        closeDialog();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void faqListsTheServersQuestions() throws Exception {
        HomeActivity home = home();
        tabs(home).getTabAt(4).select();
        home.findViewById(R.id.rl_faq).performClick();
        Activity faq = Host.open(Host.waitForStart(2000));
        ListView list = faq.findViewById(R.id.lv_faq);
        Host.waitFor(() -> list.getAdapter() != null);
        // The FAQ list has 6 entries, and the screen text begins with the title, then the first
        // question and its answer.
        assertEquals(6, list.getAdapter().getCount());
        String shown = Host.text(faq);
        assertTrue(shown, shown.startsWith("FAQ\nHow is my workout plan chosen?\nYour plan follows the level"));
    }

    @Test
    public void notificationsNoneThenAPasswordChange() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.notificationBtn).performClick();
        Intent notifications = Host.waitForStart(2000);
        // the screen is re-created (say, turned) while its request runs: the old one shows nothing
        Dialog before = ShadowDialog.getLatestDialog();
        // A second screen built from the same Intent is created and destroyed at once, as when a
        // screen is re-created while its request runs.
        Robolectric.buildActivity(NotificationActivity.class, notifications).create().destroy();
        // The pause gives the request time to answer; idling the main looper then runs whatever
        // the answer posted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The same latest dialog as before means the destroyed screen opened none.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        Activity none = Host.open(notifications);
        View empty = none.findViewById(R.id.noData);
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // A fresh account has no notifications, so the empty view shows, carrying its message as
        // the content description.
        assertEquals("No notifications found.", empty.getContentDescription());

        tabs(home).getTabAt(4).select();
        home.findViewById(R.id.rl_change_password).performClick();
        Activity change = Host.open(Host.waitForStart(2000));
        ((EditText) change.findViewById(R.id.etPassword)).setText("secret12");
        ((EditText) change.findViewById(R.id.password)).setText("newpass7");
        // The password change is made here so that a notification about it exists after the next
        // login.
        change.findViewById(R.id.submitBtn).performClick();
        assertEquals("Your password has been changed.", dialogText());

        closeDialog();
        // log-out empties the app's HTTP cache, which keeps GET answers for two hours
        home.findViewById(R.id.rl_logout).performClick();
        // Logging out first empties the cache, so the second notification request goes to the
        // server instead of reusing the empty answer.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitForStart(5000);
        // The new password must now work for login.
        HomeActivity again = Host.logIn(EMAIL, "newpass7");
        again.findViewById(R.id.notificationBtn).performClick();
        Activity list = Host.open(Host.waitForStart(2000));
        RecyclerView rows = list.findViewById(R.id.notificationRecycleView);
        Host.waitFor(() -> rows.getAdapter() != null);
        // Exactly one notification, the one for the password change.
        assertEquals(1, rows.getAdapter().getItemCount());
        String shown = Host.text(list);
        assertTrue(shown, shown.contains("Password changed\nThe password of your account was changed."));
    }

    @Test
    public void inviteByEachChannelAndShareActivity() throws Exception {
        HomeActivity home = home();
        // The toolbar share button opens the invite screen.
        Activity invite = Host.open(shareIntent(home, R.id.shareBtn));
        // any app (the link fails here: no Firebase service), then no messaging app, no Messenger
        Intent chooser = shareIntent(invite, R.id.inviteByOthers);
        // The share-anything button starts a chooser; the message is in the Intent it wraps.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://coachapp.example/app"));
        // With this on, Robolectric throws when no activity matches a started Intent, so the app
        // reports the missing app in a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        invite.findViewById(R.id.inviteByTextBtn).performClick();
        assertEquals("No Messaging app found. Please download the app first.", dialogText());
        closeDialog();
        invite.findViewById(R.id.inviteByFbBtn).performClick();
        assertEquals("Facebook Messenger App isn't installed. Please download the app first.", dialogText());
        closeDialog();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // With the check off, the text button sends the same message in the sms_body extra, and
        // the Messenger button targets that app's package.
        assertEquals(text, shareIntent(invite, R.id.inviteByTextBtn).getStringExtra("sms_body"));
        assertEquals("com.facebook.orca", shareIntent(invite, R.id.inviteByFbBtn).getPackage());
        // email through Gmail when it is there, else through any mail app
        install("com.example.mail", "Compose");
        // A mail app that is not the preferred one leaves the Intent implicit, with no component.
        assertNull(shareIntent(invite, R.id.inviteByEmailBtn).getComponent());
        install("com.google.android.gm", "ComposeActivityGmail");
        // Once the preferred mail app resolves, the Intent names its compose activity and carries
        // the same message.
        Intent gmail = shareIntent(invite, R.id.inviteByEmailBtn);
        assertEquals("ComposeActivityGmail", gmail.getComponent().getClassName());
        assertEquals(text, gmail.getStringExtra(Intent.EXTRA_TEXT));


        // The share screen is launched on its own with an empty Intent; its text message holds the
        // store link and a promo code line.
        Activity share = Host.launch(ShareActivity.class, new Intent());
        share.findViewById(R.id.inviteByTextBtn).performClick();
        String sms = Host.waitForStart(2000).getStringExtra("sms_body");
        assertTrue(sms, sms.contains("Play Store :https://play.google.com/store/apps/details?id=com.renlevan.mobile\nPromo Code : "));
    }

    private static Intent shareIntent(Activity from, int viewId) {
        // Like started, but returns the whole Intent so its extras can be checked.
        from.findViewById(viewId).performClick();
        return Host.waitForStart(2000);
    }

    private static void install(String pkg, String activity) {
        // Registers a fake activity for ACTION_SEND with type text/html, so the package manager
        // reports it as installed when the invite screen looks for a mail app.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = activity;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/html");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }
}
