/*
 * Shows a before-and-after progress card and lets the user save it to the gallery or send it to
 * another app as an image. onCreate sizes the photo to a 3:4 box, reads progress data from
 * AppComman and an optional "imagePath" extra, and then fills the card in setPhotos. Each click
 * handler first renders rl_content into a bitmap with screenShot. The download handler passes that
 * bitmap to saveImage. Both share handlers write it to a file with writeBitmap and send a URI in
 * an ACTION_SEND intent limited to one package.
 */
package com.renlevan.mobile.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apiresponse.ProgressResponseObject;

import infrastructure.AppComman;
import infrastructure.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ProgressShareActivity extends BaseActivity {

    /**
     * Package-private so the ViewBinding class can assign it; the fields below are set the same
     * way and are valid only after ButterKnife.bind runs.
     */
    @BindView(R.id.toolbar_top)
    Toolbar toolbar;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_weight_before)
    TextView tv_weight_before;
    @BindView(R.id.tv_week_before)
    TextView tv_week_before;
    @BindView(R.id.tv_weight_after)
    TextView tv_weight_after;
    @BindView(R.id.tv_week_after)
    TextView tv_week_after;
    @BindView(R.id.ll_before_after)
    LinearLayout ll_before_after;
    @BindView(R.id.iv_before)
    SimpleDraweeView iv_before;

    /**
     * Set only from the intent extra; the share handlers declare a local of the same name that
     * shadows this field.
     */
    private String imagePath;
    /**
     * Read once in onCreate; setPhotos takes its before and after weight and week texts from it.
     */
    private ProgressResponseObject progressResponseObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_share);
        // Must follow setContentView, because binding looks up every view by id in the window that
        // setContentView has just filled.
        ButterKnife.bind(this);

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.share_your_progress));
        findViewById(R.id.view_grey_line).setVisibility(View.GONE);

        // System display metrics give the full screen width in pixels, independent of this
        // window's size.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Height is width times 4/3 with integer division, e.g. 1080 gives 1440 and 1081 gives
        // 4324/3 = 1441.
        int screenHeight = (screenWidth*4)/3;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        iv_before.setLayoutParams(params);

        // Progress numbers come from AppComman's shared instance, not from the intent, so they
        // must have been stored there before this screen opens.
        progressResponseObject = AppComman.getInstance(this).getProgressData();

        // imagePath stays null when the extra is missing. setPhotos then skips the photo, and
        // saveImage stores the card without a title.
        if(getIntent()!=null && getIntent().getStringExtra("imagePath")!=null){
            imagePath = getIntent().getStringExtra("imagePath");
        }

        // Runs after both progressResponseObject and imagePath are set, since it reads both.
        setPhotos();
        toolbar.setNavigationIcon(R.drawable.icn_back_black);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns this toolbar after setSupportActionBar above, which is
        // why these calls come last.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @OnClick(R.id.iv_download)
    void onDownloadImage(){
        // Captures the card as it is currently drawn on screen, so the saved image matches what
        // the user sees.
        Bitmap bitmap = screenShot(rl_content);
        saveImage(bitmap);

    }

    @OnClick(R.id.iv_fb)
    void onShareFbImage(){
        Bitmap bitmap = screenShot(rl_content);
        // The returned path comes from FileUtils.getPath for the file written in writeBitmap.
        String imagePath = writeBitmap(bitmap);
        Uri imageUri;
        // From API 24 the image is passed as a FileProvider content URI under the authority given
        // here; getUriForFile throws IllegalArgumentException if the file lies outside the
        // provider's configured paths.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            File imageFile = new File(imagePath.replace("file:/", "content:/"));
            imageUri = FileProvider.getUriForFile(this, "com.renlevan.mobile.provider", imageFile);
        }
        else {
            // Below API 24 a plain file URI is sent instead.
            imageUri = Uri.fromFile(new File(imagePath));
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM,imageUri);
        // Lets the receiving app read the content URI without holding any storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharable_text));
        intent.setType("image/*");
        // Restricting the intent to one package means startActivity throws
        // ActivityNotFoundException when that app is absent, which the catch turns into a dialog.
        intent.setPackage("com.facebook.katana");
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){
            AppComman.getInstance(ProgressShareActivity.this).showDialog(ProgressShareActivity.this, "Facebook App isn't installed. Please download the app first.");
        }

    }

    @OnClick(R.id.iv_insta)
    void onShareInstagramImage(){
        // Same flow as onShareFbImage; only the target package and the message shown when it is
        // missing differ.
        Bitmap bitmap = screenShot(rl_content);
        String imagePath = writeBitmap(bitmap);
        Uri imageUri;
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            File imageFile = new File(imagePath.replace("file:/", "content:/"));
            imageUri = FileProvider.getUriForFile(this, "com.renlevan.mobile.provider", imageFile);
        }
        else {
            imageUri = Uri.fromFile(new File(imagePath));
        }

        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharable_text));
        intent.setType("image/*");
        intent.setPackage("com.instagram.android");
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e){
            AppComman.getInstance(ProgressShareActivity.this).showDialog(ProgressShareActivity.this, "Instagram App isn't installed. Please download the app first.");
        }
    }

    private void setPhotos(){
        if(imagePath!=null){
            // The photo is loaded through a Fresco controller only when a path was passed in;
            // otherwise the view stays empty while the texts below are still filled.
            iv_before.setController(AppComman.getDraweeController(iv_before, imagePath, 786));
        }
        tv_weight_before.setText(progressResponseObject.getBefore().getWeight());
        tv_week_before.setText(progressResponseObject.getBefore().getWeek());

        tv_weight_after.setText(progressResponseObject.getAfter().getWeight());
        tv_week_after.setText(progressResponseObject.getAfter().getWeek());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back; returning true tells the framework the navigation was
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Writes to one fixed file in the external storage root and deletes any earlier copy first, so
     * each share overwrites the last. A write failure is only printed, and the path is returned
     * either way.
     */
    private String writeBitmap(Bitmap bitmap) {
        File path = Environment.getExternalStorageDirectory();
        File file = null;

        file = new File(path, "natalia_mav.png");
        if (file.exists()) file.delete();

        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileUtils.getPath(ProgressShareActivity.this, Uri.fromFile(file));
    }

    private Bitmap screenShot(View view) {
        // createBitmap throws IllegalArgumentException when the width or height is 0, so the view
        // must already have been laid out; the bitmap matches the view's pixel size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and its children into the bitmap without showing anything on
        // screen.
        view.draw(canvas);

        return bitmap;
    }

    /**
     * The bitmap is inserted into MediaStore with the name of imagePath's file as title, or none
     * without an imagePath. Success is shown only when the insert returned the stored image.
     */
    private void saveImage(Bitmap bitmap) {

        File file = null;

        if (imagePath != null) {
            file = new File(imagePath);

            if (file.exists()) file.delete ();
        }
        if (MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, file != null ? file.getName() : null,"Renlevan") != null)
            Snackbar.make(rl_parent, "Image Saved Successfully",Snackbar.LENGTH_SHORT).show();
    }
}
