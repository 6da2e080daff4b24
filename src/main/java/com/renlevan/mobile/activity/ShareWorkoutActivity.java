/*
 * Shows the finished workout's name, time spent and quote, then turns the congratulations layout
 * into a bitmap that can be saved to the device gallery or sent to other apps. The first save or
 * share draws the layout into the cached bitmap field, and later actions reuse it. Saving to the
 * gallery needs the read and write storage permissions. When they are missing, saving waits for
 * the permission result callback. Sharing writes the bitmap to a fixed cache file and sends an
 * ACTION_SEND intent carrying a Uri to that file. Both paths log an af_share event before acting.
 */
package com.renlevan.mobile.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.snackbar.Snackbar;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;

import infrastructure.AppComman;
import infrastructure.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ShareWorkoutActivity extends BaseActivity {


    @BindView(R.id.congratulationsLayout)
    RelativeLayout congratulationsLayout;
    @BindView(R.id.tv_exercise_name)
    TextView tv_exercise_name;
    @BindView(R.id.tv_quote)
    TextView tv_quote;
    @BindView(R.id.tv_exercise_time)
    TextView tv_exercise_time;
    private String bitmapPath;
    /**
     * Filled lazily from congratulationsLayout and kept, so a later save or share shows the layout
     * as it looked at the first capture.
     */
    private Bitmap bitmap;
    private String timeSpent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_workout);
        ButterKnife.bind(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        tv_exercise_name.setText(AppComman.getInstance(this).getWorkoutName());
        tv_exercise_time.setText(AppComman.getInstance(this).getTimeSpentWorkout());
        tv_quote.setText(Html.fromHtml("\"" + AppComman.getInstance(this).getShareQuote() + "\""));

    }

    /**
     * The view must already be laid out. With zero width or height, Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth()
                , view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request delivers empty arrays
        if (permissions.length < 2 || grantResults.length < 2) {
            return;
        }
        if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            }
        }
    }

    private void saveImage() {

        // af_share
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.DESCRIPTION, "Share - Camera roll");
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_share", eventValue);


        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Gives a name such as DCIM/Camera/Renlevan-1700000000000.jpg. The millisecond timestamp
        // keeps repeated saves from overwriting each other.
        File imageFile = new File(path, "/Camera/Renlevan-" + System.currentTimeMillis() + ".jpg");

        try {
            if (bitmap == null)
                bitmap = screenShot(congratulationsLayout);

            // Fails with an exception if the Camera subfolder does not exist. The catch block then
            // stores the image through MediaStore instead.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            // Asks the media scanner to index the new file so it shows up in the gallery.
            galleryAddPic(imageFile);


        } catch (Exception e) {
            // Fallback path: MediaStore picks the storage location, with a title that again uses
            // the current time in milliseconds.
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Renlevan-" + System.currentTimeMillis(), "Renlevan");

        }

        // Shown on both the direct-write and fallback paths.
        Snackbar.make(findViewById(android.R.id.content), "Saved to camera roll", Snackbar.LENGTH_SHORT).show();
    }

    private void galleryAddPic(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void shareWorkoutScreen(String packageName, String eventName) {

        if (bitmap == null)
            bitmap = screenShot(congratulationsLayout);
        bitmapPath = writeBitmap(bitmap);


        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the file is exposed through FileProvider. The authority string
            // must match a provider declared in the manifest.
            File newFile = new File(bitmapPath.replace("file:/", "content:/"));
            uri = FileProvider.getUriForFile(this, "com.renlevan.mobile.provider", newFile);
        } else {
            uri = Uri.fromFile(new File(bitmapPath));
        }

        Intent intent = new Intent();

        if (!TextUtils.isEmpty(packageName))
            intent.setPackage(packageName);

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharable_text));
        intent.setType("image/*");
        try {

            // af_share
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put(AFInAppEventParameterName.DESCRIPTION, eventName);
            // Logged before startActivity, so the event is counted even when no app can handle the
            // intent.
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_share", eventValue);

            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Reached when the targeted package is not installed or no app accepts the intent.
            AppComman.getInstance(this).showDialog(this, "No compatible app found to share workout image.");
        }

    }

    private boolean isPermissionGranted() {
        boolean flag = true;
        // Below Android M, permissions are granted at install time, so the flag stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        return flag;
    }


    private String writeBitmap(Bitmap bitmap) {
        File cacheDir = this.getCacheDir();
        // Uses the same cache file name on every call, so each share replaces the previous image.
        File tmpFile = new File(
                cacheDir, "natalia_mav.png");
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        try (FileOutputStream out = new FileOutputStream(tmpFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileUtils.getPath(this, Uri.fromFile(tmpFile));
    }

    public void onCameraRollClick(View view) {
        if (isPermissionGranted()) {
            saveImage();
        } else {
            // The outcome arrives in onRequestPermissionsResult, which expects the permissions in
            // this order.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x1);

        }
    }

    public void onInstaClick(View view) {
        shareWorkoutScreen("com.instagram.android", "Share - Instagram");
    }

    public void onFBClick(View view) {
        shareWorkoutScreen("com.facebook.katana", "Share - Facebook");
    }

    public void onSMSClick(View view) {
        shareWorkoutScreen("", "Share - Messages");
    }


    public void onClose(View view) {
        finish();
    }
}
