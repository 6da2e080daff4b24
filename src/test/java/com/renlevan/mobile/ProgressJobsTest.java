/*
 * Drives Home's progress tab end to end under Robolectric. The tests log in, select the tab, take
 * or pick photos, set week and weight in the photo screen's dialogs and save, then check the photo
 * list, before/after marking, deletion, the share card and the offline messages. openProgressTab
 * sets the shared fields home and tab, and tap, shown, list and row all read them, so each test
 * must call openProgressTab first, directly or through twoPhotos. Robolectric only records the
 * activities the app starts, so camera, save and twoPhotos answer for those screens and pass their
 * results back with receiveResult.
 */
package com.renlevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.ProgressShareActivity;
import com.renlevan.mobile.activity.ProgressTookActivity;
import com.renlevan.mobile.fragment.ProgressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** E1–E3: progress photos from Home's progress tab, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProgressJobsTest {

    /**
     * Set by openProgressTab. It is the activity that receives the camera, gallery and save
     * results passed back by the helpers.
     */
    private HomeActivity home;
    /**
     * Root view of the ProgressFragment, so ids are looked up inside the progress tab only. If no
     * ProgressFragment is attached it stays null, and the first lookup fails.
     */
    private View tab;

    /**
     * Starts from the empty state, goes through the permission prompt, checks the defaults (Week
     * 1, 60.0 Kg), checks that a picker survives a screen rotation, then edits and saves.
     */
    @Test
    public void takenPhotoIsUploadedWithWeekAndWeightAndListed() throws Exception {
        openProgressTab();
        assertTrue(shown(R.id.rl_no_image_parent) && shown(R.id.tv_empty_view));
        // The first tap asks for the camera permission; granting it opens the camera.
        tap(R.id.rl_take_photo);
        // Index 0 is the first permission in the request the app recorded.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting through the shadow only changes the permission state, so the callback is
        // delivered here by hand with the app's own request code.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Returns the photo screen opened after the capture answered OK.
        Activity took = camera(Color.RED);
        assertEquals("Week 1", text(took, R.id.tv_week_value));
        assertEquals("60.0 Kg", text(took, R.id.tv_weight_value));
        // The screen is turned while a picker is open: the re-created screen shows the picker again.
        ActivityController<ProgressTookActivity> turned = Robolectric.buildActivity(ProgressTookActivity.class, took.getIntent()).setup();
        // turned is a second instance built from took's intent, and took stays usable. Later edits
        // on took still start from Week 1 and Kg, as the asserts below show.
        turned.get().findViewById(R.id.iv_week_edit).performClick();
        // Waits until the picker is showing, so the rotation below happens with it open.
        dialog();
        turned.recreate();
        // After the rotation, the latest dialog must again be a showing AlertDialog, which is the
        // restored picker.
        Dialog restored = dialog();
        // The week is the picker index plus one, so index 2 is "Week 3".
        picker(restored.getWindow().getDecorView()).setValue(2);
        ((AlertDialog) restored).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Week 3", text(turned.get(), R.id.tv_week_value));
        turned.get().findViewById(R.id.iv_weight_edit).performClick();
        dialog();
        // Setting np_weight_value to 1 switches the unit only, so 60.0 Kg becomes "60.0 lb".
        turned.recreate();
        ((NumberPicker) dialog().findViewById(R.id.np_weight_value)).setValue(1);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("60.0 lb", text(turned.get(), R.id.tv_weight_value));
        // Index 3 gives "Week 4".
        week(took, 3);
        // The whole-number picker does not show its raw value. Both uses here add 30: 42 with
        // point 5 gives "72.5", and 25 with point 0 in twoPhotos gives "55.0".
        weight(took, 42, 5, 1);
        assertEquals("Week 4", text(took, R.id.tv_week_value));
        assertEquals("72.5 lb", text(took, R.id.tv_weight_value));
        save(took);
        // The row appears only after save has handed the result to Home.
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(!shown(R.id.rl_no_image_parent) && !shown(R.id.tv_empty_view));
    }

    @Test
    public void photosAreMarkedBeforeAndAfterAndDeleted() throws Exception {
        twoPhotos();
        // Expanding the sheet turns the arrow to 180 degrees.
        tap(R.id.bottom_sheet);
        assertEquals(180f, tab.findViewById(R.id.iv_arrow).getRotation(), 0f);
        // Newest first: the gallery photo, then the camera one.
        row(0, R.id.row);
        // row only reads rl_shadow without clicking it. After the row tap, the row's overlay is
        // visible.
        assertTrue(row(0, R.id.rl_shadow).isShown());
        row(0, R.id.tv_before_bottom_sheet);
        // With only a before photo marked, rl_fantastic stays hidden.
        assertTrue(!shown(R.id.rl_fantastic) && !row(0, R.id.rl_shadow).isShown());
        row(1, R.id.row);
        row(1, R.id.tv_after_bottom_sheet);
        // Once one photo is before (the gallery one) and the other is after, rl_fantastic shows.
        assertTrue(shown(R.id.rl_fantastic));
        assertEquals(2, list().getAdapter().getItemCount());
        row(0, R.id.row);
        row(0, R.id.iv_delete_bottom_sheet);
        assertEquals(1, list().getAdapter().getItemCount());
        // One photo remains, so the empty state stays hidden too.
        assertTrue(!shown(R.id.rl_fantastic) && !shown(R.id.rl_no_image_parent));
    }

    @Test
    public void progressIsSharedAsBeforeAfterCard() throws Exception {
        twoPhotos();
        // Both marks use position 1, yet the expected card has the camera photo (Week 1) as before
        // and the gallery photo (Week 8) as after.
        row(1, R.id.row);
        row(1, R.id.tv_before_bottom_sheet);
        row(1, R.id.row);
        row(1, R.id.tv_after_bottom_sheet);
        tap(R.id.iv_share);
        Intent intent = Host.waitForStart(2000);
        // imagePath holds a URI string. Its path is kept so the file can be checked after the
        // download.
        File card = new File(Uri.parse(intent.getStringExtra("imagePath")).getPath());
        Activity share = Host.open(intent);
        assertEquals("Share your progress", text(share, R.id.toolbar_title));
        // All four labels are joined with "|" so that one assert compares them.
        assertEquals("60.0 Kg|Week 1|55.0 Kg|Week 8", text(share, R.id.tv_weight_before) + "|" + text(share, R.id.tv_week_before)
                + "|" + text(share, R.id.tv_weight_after) + "|" + text(share, R.id.tv_week_after));

        share.findViewById(R.id.iv_download).performClick();
        idle();
        assertTrue(Host.text(share).contains("Image Saved Successfully"));
        // The download inserts through MediaStore, and the first recorded insert targets external
        // images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(share.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(card.exists());
        // Opened with no imagePath at all; the download still reports success.
        Activity bare = Host.launch(ProgressShareActivity.class, new Intent());
        bare.findViewById(R.id.iv_download).performClick();
        idle();
        assertTrue(Host.text(bare).contains("Image Saved Successfully"));

        // Facebook is not installed: the screen says so. Instagram is, and gets the card.
        shadowOf(share.getApplication()).checkActivities(true);
        share.findViewById(R.id.iv_fb).performClick();
        idle();
        assertEquals("Facebook App isn't installed. Please download the app first.", message());
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        // An implicit intent resolves only to filters with the DEFAULT category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(instagram, filter);
        // Drops the starts recorded earlier, so the next one is the intent sent by the Instagram
        // tap.
        shadowOf(share.getApplication()).clearNextStartedActivities();
        share.findViewById(R.id.iv_insta).performClick();
        Intent sent = Host.waitForStart(2000);
        assertEquals("com.instagram.android", sent.getPackage());
        // The card goes out as a content URI from the app's provider, not as a file path.
        assertEquals("com.renlevan.mobile.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void offlineUploadAndMarkSaySoAndRecover() throws Exception {
        openProgressTab();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(R.id.iv_camera);
        Activity took = camera(Color.GREEN);
        // Saving while offline must show the message and leave the screen open with no spinner, so
        // the same screen can retry.
        Host.network(NetworkInfo.State.DISCONNECTED);
        took.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("You are offline. Please connect to the internet and try again.", message());
        assertTrue(!took.isFinishing() && !took.findViewById(R.id.progressBar).isShown());
        Host.network(NetworkInfo.State.CONNECTED);
        // The same activity saves once the network is back.
        save(took);
        Host.network(NetworkInfo.State.DISCONNECTED);
        row(0, R.id.row);
        row(0, R.id.tv_before_bottom_sheet);
        // Marking a photo while offline shows the tab's no-internet view.
        assertTrue(shown(R.id.view_no_internet));
        Host.network(NetworkInfo.State.CONNECTED);
        tap(R.id.btn_tryAgain);
        // Try again must hide both the no-internet view and the spinner. The list still has the
        // one saved photo.
        Host.waitFor(() -> !shown(R.id.view_no_internet) && !shown(R.id.progressBar));
        assertEquals(1, list().getAdapter().getItemCount());
    }

    /**
     * AlertDialog puts its message text in android.R.id.message.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void openProgressTab() throws Exception {
        home = Host.logIn("ana@mail.example.com", "secret12");
        // Home's own tab bar (a fragment in its pager holds a second R.id.tabs).
        Field tabs = HomeActivity.class.getDeclaredField("tabLayout");
        tabs.setAccessible(true);
        ((TabLayout) tabs.get(home)).getTabAt(2).select();
        // If several fragments match, the last ProgressFragment in the manager's list wins.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressFragment) {
                tab = fragment.getView();
            }
        }
        // Waits until loading ends and the empty state shows, so each test starts with no photos.
        Host.waitFor(() -> !shown(R.id.progressBar) && shown(R.id.rl_no_image_parent));
    }

    /** One photo from the camera (week 1, 60.0 Kg) and one from the gallery (week 8, 55.0 Kg). */
    private void twoPhotos() throws Exception {
        openProgressTab();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is already granted, so the tap goes straight to the capture intent that
        // camera waits for.
        tap(R.id.iv_camera);
        save(camera(Color.RED));
        tap(R.id.rl_take_photo_bottom);
        Intent pick = Host.waitForStart(2000);
        // The bottom "take photo" row opens the gallery picker.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // When the app opens the picked URI, it reads this JPEG.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg(Color.BLUE)));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Activity took = Host.open(Host.waitForStart(2000));
        // Index 7 is Week 8, and the weight values 25, 0, 0 show as 55.0 Kg.
        week(took, 7);
        weight(took, 25, 0, 0);
        save(took);
        assertEquals(2, list().getAdapter().getItemCount());
    }

    /** The camera app: writes a photo where the app asked and answers OK. */
    private Activity camera(int color) throws IOException {
        Intent capture = Host.waitForStart(2000);
        // The app passes an output URI. The JPEG is written there and the result is OK with no
        // data intent, as a camera app that writes to EXTRA_OUTPUT would answer.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = home.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(jpeg(color));
        }
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        return Host.open(Host.waitForStart(2000));
    }

    private static byte[] jpeg(int color) {
        // A 30×40 bitmap in one colour, compressed at quality 90. The colour only makes each
        // photo's bytes differ.
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void week(Activity took, int index) {
        took.findViewById(R.id.iv_week_edit).performClick();
        Dialog dialog = dialog();
        picker(dialog.getWindow().getDecorView()).setValue(index);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void weight(Activity took, int whole, int point, int unit) {
        took.findViewById(R.id.iv_weight_edit).performClick();
        Dialog dialog = dialog();
        ((NumberPicker) dialog.findViewById(R.id.np_weight)).setValue(whole);
        ((NumberPicker) dialog.findViewById(R.id.np_weight_point)).setValue(point);
        ((NumberPicker) dialog.findViewById(R.id.np_weight_value)).setValue(unit);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Dialog dialog() {
        // The one-slot array lets the lambda keep the last dialog it checked, since a lambda
        // cannot assign a local variable. The wait ends when that dialog is an AlertDialog that is
        // showing.
        Dialog[] shown = new Dialog[1];
        Host.waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && shown[0].isShowing());
        return shown[0];
    }

    /**
     * Searches depth-first in child order and returns the first NumberPicker, or null. A view that
     * is neither a picker nor a ViewGroup ends the loop at once.
     */
    private static NumberPicker picker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Uploads, and hands the answer back to Home as Android would. */
    private void save(Activity took) {
        took.findViewById(R.id.tv_save).performClick();
        // The photo screen finishes on success and must have set RESULT_OK.
        Host.waitFor(took::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(took).getResultCode());
        // The result is passed back with took's own intent so that Home matches it to the request
        // it started.
        shadowOf(home).receiveResult(took.getIntent(), Activity.RESULT_OK, shadowOf(took).getResultIntent());
        idle();
    }

    /** Taps a view in a row of the photo list and waits for what it starts. */
    private View row(int position, int id) {
        // A holder exists only for rows that are laid out; a null holder fails the test here.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        View view = holder.itemView.findViewById(id);
        // rl_shadow is only read and never clicked.
        if (id != R.id.rl_shadow) {
            view.performClick();
            // Waits for the spinner to hide, then idles so any follow-up work posted on the main
            // looper runs.
            Host.waitFor(() -> !shown(R.id.progressBar));
            idle();
        }
        return view;
    }

    private void tap(int id) {
        tab.findViewById(id).performClick();
        idle();
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.allPhotosRecycle);
    }

    private boolean shown(int id) {
        return tab.findViewById(id).isShown();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 300 ms of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
