/*
 * Lets the user review a captured photo, set a week and a weight, and upload all three as one
 * multipart form. onCreate reads the image URI and an optional progress type from the intent, and
 * fills the weight label from the last stored weight, point and unit indices. The picker dialogs
 * report back through onWeekSelect and onValueChange, which write into the two labels. Those
 * labels' text is what gets sent, so what is on screen is what is submitted. On success the
 * server's result is stored, handed back to the caller with RESULT_OK, and the activity finishes.
 */
package com.renlevan.mobile.activity;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apiresponse.ProgressResponse;
import com.renlevan.mobile.apiresponse.ProgressResponseObject;
import com.renlevan.mobile.dialoghelper.WeekPickerDialog;
import com.renlevan.mobile.dialoghelper.WeightPickerDialog;

import infrastructure.AppComman;
import infrastructure.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgressTookActivity extends BaseActivity implements WeekPickerDialog.OnWeekSelectListener, WeightPickerDialog.OnPickerListener {
    /**
     * Assigned in callUploadImage to the request that was just enqueued.
     */
    Call call;
    /**
     * Intent extra key for the image URI string. The same key is used again in the result bundle
     * on success.
     */
    public final static String IMAGE_URI = "selected_image_path";
    /**
     * Optional intent extra key. When it is absent, progressType keeps its default.
     */
    public final static String PROGRESS_TYPE = "progress_type";
    /**
     * Sent as the progress type form field. onCreate replaces it with the PROGRESS_TYPE extra
     * whenever the intent carries one.
     */
    private String progressType = "na";

    @BindView(R.id.iv_captured_img)
    SimpleDraweeView iv_captured_img;
    @BindView(R.id.left)
    Button left;
    /**
     * Either "Kg" or "lb". It is appended to the weight label, so it also becomes part of the
     * uploaded weight text.
     */
    private String weightUnit;
    @BindView(R.id.tv_week_value)
    TextView tv_week_value;
    @BindView(R.id.tv_weight_value)
    TextView tv_weight_value;
    @BindView(R.id.progressBar)
    GifView progressBar;

    /**
     * Holds the image URI as a string. It is parsed into a Uri only at upload time, and a null or
     * empty value stops the upload with a snackbar.
     */
    private String imagePath;

    @OnClick(R.id.iv_week_edit)
    void onClickWeek() {
        String title = "Choose week";
        String text = "";
        // The week choices come from a resource array, and the chosen entry arrives in
        // onWeekSelect.
        showDialogPicker(title, text, getResources().getStringArray(R.array.week_list));
    }

    @OnClick(R.id.iv_weight_edit)
    void onClickWeight() {
        String title = "Choose weight";
        String text = "";
        // The chosen weight, point and unit arrive in onValueChange.
        showWeightDialogPicker(title, text);
    }

    @OnClick(R.id.tv_save)
    void onSaveClick(){
        callUploadImage();
    }
    @OnClick(R.id.left)
    void onBackClick(){
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_took);
        ButterKnife.bind(this);
        String[] text = getResources().getStringArray(R.array.weight_list);
        String[] point = getResources().getStringArray(R.array.weight_point);
        String[] unit = getResources().getStringArray(R.array.weight_unit);
        // A stored unit of 0 means Kg and any other value means lb, the same rule onValueChange
        // uses.
        if(AppComman.getInstance(ProgressTookActivity.this).getLastUnit()==0)
            weightUnit="Kg";
        else
            weightUnit="lb";

        // For example, a weight entry "70", a point entry "5" and unit 0 show "70.5 Kg".
        tv_weight_value.setText(text[AppComman.getInstance(ProgressTookActivity.this).getLastWeight()]+"."+point[AppComman.getInstance(ProgressTookActivity.this).getLastPoint()]+" "+weightUnit);
        Intent intent=getIntent();
        if(intent!=null)
        {
            // If the extra is missing, imagePath stays null and callUploadImage later treats it as
            // empty.
            imagePath=intent.getStringExtra(IMAGE_URI);
            // The hasExtra check keeps the default type when the caller does not pass one.
            if(intent.hasExtra(PROGRESS_TYPE))
                progressType=intent.getStringExtra(PROGRESS_TYPE);
            iv_captured_img.setController(AppComman.getDraweeController(iv_captured_img,imagePath, 786));
        }



    }
    public void showWeightDialogPicker(String title, String text) {
        // The dialog is given this activity, which implements its listener interface, so choices
        // come back through onValueChange or onCancel.
        DialogFragment newFragment = new WeightPickerDialog(ProgressTookActivity.this, title, text);
        newFragment.show(getFragmentManager(), "time picker");

    }

    public void showDialogPicker(String title, String text, String[] items) {
        // Both pickers use the same fragment tag. Choices come back through onWeekSelect or
        // onWeekCancel.
        DialogFragment newFragment = new WeekPickerDialog(ProgressTookActivity.this, title, text, items);
        newFragment.show(getFragmentManager(), "time picker");

    }

    @Override
    public void onWeekSelect(String week) {
        // This text is later trimmed and sent as the week field.
        tv_week_value.setText(week);
    }

    @Override
    public void onWeekCancel() {

    }
    @Override
    public void onCancel() {

    }

    /**
     * Example: ("68", "2", 1) shows "68.2 lb".
     */
    @Override
    public void onValueChange(String weight, String weightPoint, int unit) {
        // A unit of 0 selects Kg and anything else selects lb. The choice lasts until the next
        // pick.
        if(unit==0)
            weightUnit="Kg";
        else
            weightUnit="lb";

        // This text, unit included, is what the upload sends as the weight field.
        tv_weight_value.setText(weight+"."+weightPoint+" "+weightUnit);
    }

    private void callUploadImage() {
        // Blocks touches until a branch below clears the flags. The offline, no-image, response
        // and failure branches all hide the spinner and restore touch.
        AppComman.getInstance(this).setNonTouchableFlags(this);
        progressBar.setVisibility(View.VISIBLE);
        // Connectivity is checked before any request is built.
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            RenleVanService service = ServiceGenerator.createService(RenleVanService.class);

            // Each text field becomes a plain form part. The week and weight parts take the
            // labels' displayed text, so a weight goes out as, for example, "68.2 lb".
            RequestBody userId = RequestBody.create(MultipartBody.FORM,AppComman.getInstance(this).getUserID());
            RequestBody pType = RequestBody.create(MultipartBody.FORM,progressType);
            RequestBody weekData = RequestBody.create(MultipartBody.FORM,tv_week_value.getText().toString().trim());
            RequestBody weightData = RequestBody.create(MultipartBody.FORM,tv_weight_value.getText().toString().trim());

            // Checked after the text parts are built, but nothing has been sent yet, so returning
            // here only needs to undo the busy state.
            if (TextUtils.isEmpty(imagePath)) {
                progressBar.setVisibility(View.GONE);
                AppComman.getInstance(this).clearNonTouchableFlags(ProgressTookActivity.this);
                Snackbar.make(iv_captured_img, "No media is selected", Snackbar.LENGTH_SHORT).show();
                return;
            }

            // FileUtils resolves the parsed URI to a local File, whose contents become the image
            // part.
            File file = FileUtils.getFile(this, Uri.parse(imagePath));
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/*"),
                    file
            );

            // Sent under the form name "progressImageUrl", using the file's own name as the
            // filename.
            MultipartBody.Part imageFile = MultipartBody.Part.createFormData("progressImageUrl", file.getName(), requestFile);

            // The five parts are passed in the order the service method declares them.
            call = service.CALL_UPLOAD_IMAGE(userId,pType,weekData,weightData,imageFile);

            call.enqueue(new RetrofitCallback<ProgressResponse>(this, new Callback<ProgressResponse>() {
                @Override
                public void onResponse(Call<ProgressResponse> call, Response<ProgressResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(ProgressTookActivity.this).clearNonTouchableFlags(ProgressTookActivity.this);
                    // Only a non-null body with success equal to 1 counts as success. A body with
                    // any other value shows the server's own error text, and a missing body shows
                    // the generic server error.
                    if (response != null) {
                        ProgressResponse progressResponse = response.body();
                        Log.i("progressResponse:", new Gson().toJson(progressResponse));
                        if (progressResponse != null && progressResponse.getSuccess() == 1) {
                            ProgressResponseObject progressResponseObject =progressResponse.getResult();
                            // The result is both stored in AppComman and returned to the caller
                            // below.
                            AppComman.getInstance(ProgressTookActivity.this).setProgressData(progressResponseObject);
                            Intent intent=new Intent();
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("photosList",progressResponseObject);
                            bundle.putString(IMAGE_URI,imagePath);
                            intent.putExtras(bundle);
                            // The caller receives the result object under "photosList" and the
                            // original image URI under IMAGE_URI.
                            setResult(RESULT_OK,intent);
                            finish();
                        } else if (progressResponse != null) {
                            AppComman.getInstance(ProgressTookActivity.this).showDialog(ProgressTookActivity.this, progressResponse.getError());
                        } else {
                            AppComman.getInstance(ProgressTookActivity.this).showDialog(ProgressTookActivity.this, getResources().getString(R.string.serverError));
                        }
                    } else {
                        AppComman.getInstance(ProgressTookActivity.this).showDialog(ProgressTookActivity.this, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call<ProgressResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // Logs the request URL so a failing endpoint can be seen in logcat.
                    Log.i("ImageUpload::", call.request().url().toString());
                    AppComman.getInstance(ProgressTookActivity.this).clearNonTouchableFlags(ProgressTookActivity.this);
                    // Retrofit reports transport problems such as lost connections or timeouts as
                    // IOException, and these get the connection message. Any other throwable, such
                    // as a body that cannot be converted, gets the generic server error.
                    if (t instanceof IOException) {
                        AppComman.getInstance(ProgressTookActivity.this).showDialog(ProgressTookActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.checkConnection));
                    } else {
                        AppComman.getInstance(ProgressTookActivity.this).showDialog(ProgressTookActivity.this, getString(R.string.serverError));
                    }
                }
            }));

        } else {
            // Offline branch: the busy state set above is undone before the dialog is shown.
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(this).clearNonTouchableFlags(ProgressTookActivity.this);
            AppComman.getInstance(this).showDialog(this,getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }
}
