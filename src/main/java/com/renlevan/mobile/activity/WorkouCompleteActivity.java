/*
 * Shows the workout-complete screen with the workout name read from AppComman, and lets the user
 * share a screenshot of it. The share button copies the root view's drawing cache into a bitmap,
 * inserts that bitmap into the MediaStore image collection, and sends the returned content URI
 * through an ACTION_SEND chooser. Back, from either the toolbar's left view or the system button,
 * starts HomeActivity and then finishes this activity together with the rest of its task affinity.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;

import infrastructure.AppComman;

import java.util.Date;

public class WorkouCompleteActivity extends BaseActivity {

    @BindView(R.id.toolbarText)
    ImageView toolbarText;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.toplbarText)
    TextView toplbarText;
    @BindView(R.id.workoutName)
    TextView workoutName;
    @BindView(R.id.fullView)
    LinearLayout fullView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_complete_activity);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; until then every bound field is null.
        ButterKnife.bind(this);

        toolbarText.setVisibility(View.GONE);
        left.setVisibility(View.VISIBLE);
        toplbarText.setVisibility(View.VISIBLE);
        toplbarText.setText(getString(R.string.workComplete));
        workoutName.setText(AppComman.getInstance(this).getWorkoutName());

    }


    @OnClick(R.id.left)
    void setbackBtn() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        // finishAffinity also closes the activities below this one that share its affinity, so
        // pressing back from HomeActivity cannot return to the workout screens.
        finishAffinity();
    }


    @OnClick(R.id.completeShareBtn)
    void setShareBtn() {
        takeScreenshot();
    }

    private void takeScreenshot() {
        Date now = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            // create bitmap screen capture
            View v1 = fullView.getRootView();
            v1.setDrawingCacheEnabled(true);
            // The cache is copied before the next line disables it, because disabling the drawing
            // cache destroys the cached bitmap that getDrawingCache returned.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            // insertImage returns the new row's content URI as a string, or null when the insert
            // fails; parsing null then throws, the catch below takes it, and no chooser opens.
            String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Image Description", null);
            Uri bmpUri = Uri.parse(pathofBmp);

            openScreenshot(bmpUri);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void openScreenshot(Uri bmpUri) {
        Intent shareScreenshot = new Intent(Intent.ACTION_SEND);
        // The MIME type matches the JPEG encoding that insertImage uses when it stores the bitmap.
        shareScreenshot.setType("image/jpeg");
        shareScreenshot.putExtra(Intent.EXTRA_STREAM, bmpUri);
        startActivity(Intent.createChooser(shareScreenshot, "Share Image"));
    }

    private Bitmap loadBitmapFromView(LinearLayout v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }
}
