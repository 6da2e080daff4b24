/*
 * Manages the user's progress photos. Listing, marking before or after, and deleting all go
 * through callProgressApi. Its answer is the full photo set, which setPhotos turns into the shared
 * list and the before/after pair. New photos come from takePhoto, after a runtime camera
 * permission check, or from picPhoto; both end in startProgressTook, and ProgressTookActivity
 * returns the updated set under REQUEST_TOOK. AllPhotosAdapter receives this fragment, so its rows
 * can call callChangeBeforeAfterImages and callDeleteImages. The last request is kept in call and
 * cancelled in onDestroy.
 */
package com.renlevan.mobile.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.ProgressShareActivity;
import com.renlevan.mobile.activity.ProgressTookActivity;
import com.renlevan.mobile.adapter.AllPhotosAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apiresponse.ProgressObject;
import com.renlevan.mobile.apiresponse.ProgressResponse;
import com.renlevan.mobile.apiresponse.ProgressResponseObject;

import infrastructure.AppComman;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Progress tab: the before/after pair on top and every photo in a bottom sheet. New photos come
 * from the camera or the gallery and are uploaded by ProgressTookActivity.
 */
public class ProgressFragment extends Fragment {
    /**
     * REQUEST_CAMERA serves both as the permission request code and as the camera result code.
     */
    private static final int REQUEST_CAMERA = 101, REQUEST_GALLERY = 102, REQUEST_TOOK = 103;

    @BindView(R.id.iv_fantastic)
    SimpleDraweeView iv_fantastic;
    @BindView(R.id.iv_fantastic_dummy)
    SimpleDraweeView iv_fantastic_dummy;
    @BindView(R.id.rl_fantastic)
    RelativeLayout rl_fantastic;
    @BindView(R.id.bottom_sheet)
    RelativeLayout rl_bottom_sheet;
    @BindView(R.id.rl_view_photo)
    RelativeLayout rl_view_photo;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rl_images)
    RelativeLayout rl_images;
    @BindView(R.id.cl_divided_view)
    CoordinatorLayout cl_divided_view;
    @BindView(R.id.rl_no_image_parent)
    RelativeLayout rl_no_image;
    @BindView(R.id.rl_take_photo)
    RelativeLayout rl_take_photo;
    @BindView(R.id.rl_fragment_wrapper)
    RelativeLayout rl_fragment_wrapper;
    @BindView(R.id.ll_before_after)
    LinearLayout ll_before_after;
    @BindView(R.id.allPhotosRecycle)
    RecyclerView allPhotosRecycle;
    @BindView(R.id.tv_empty_view)
    TextView tv_empty_view;
    @BindView(R.id.progressBar)
    GifView progressBar;
    @BindView(R.id.view_no_internet)
    RelativeLayout view_no_internet;

    Call call;
    /**
     * Shared with the adapter and refilled in place by setPhotos.
     */
    ArrayList<ProgressObject> photosArrayList = new ArrayList<>();
    AllPhotosAdapter allPhotosAdapter;
    /**
     * Built from the bound sheet in onCreateView and read by toggleBottomSheet.
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Where the camera app writes the photo being taken.
     */
    File photoFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_fragment, container, false);
        ButterKnife.bind(this, view);
        // Shows the photos in three columns.
        allPhotosRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        allPhotosAdapter = new AllPhotosAdapter(this, photosArrayList);
        allPhotosRecycle.setAdapter(allPhotosAdapter);
        bottomSheetBehavior = BottomSheetBehavior.from(rl_bottom_sheet);
        callGetAllImages();
        return view;
    }

    @OnClick(R.id.bottom_sheet)
    void toggleBottomSheet() {
        // Any state other than expanded, such as collapsed, dragging or settling, makes the next
        // tap expand the sheet and turn the arrow to 180.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            iv_arrow.setRotation(0);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            iv_arrow.setRotation(180);
        }
    }

    @OnClick({R.id.rl_take_photo, R.id.iv_camera})
    void takePhoto() {
        // The camera app may only be started once the CAMERA permission the app declares is
        // granted; onRequestPermissionsResult comes back here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Once the user grants the permission, onRequestPermissionsResult calls takePhoto
            // again; a denial does nothing further.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        // A timestamped name gives each capture its own file in the cache directory. The field
        // keeps the file because the camera result carries no data when EXTRA_OUTPUT is set.
        photoFile = new File(getActivity().getCacheDir(), "progress_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider turns the file into a content URI for the camera app; the authority must
        // match the provider the app declares.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.renlevan.mobile.provider", photoFile));
        // Lets the camera app write through the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was interrupted; it is treated like a denial.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    @OnClick(R.id.rl_take_photo_bottom)
    void picPhoto() {
        // The picked image's URI comes back in onActivityResult under REQUEST_GALLERY.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    @OnClick(R.id.btn_tryAgain)
    void onClickBtnTryAgain() {
        callGetAllImages();
    }

    /**
     * Draws the before/after pair into a file and opens the share screen on it.
     */
    @OnClick(R.id.iv_share)
    void sharePic() {
        // The bitmap takes the pair's laid-out size, so the shared image matches what is on
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(ll_before_after.getWidth(), ll_before_after.getHeight(), Bitmap.Config.ARGB_8888);
        ll_before_after.draw(new Canvas(bitmap));
        File file = new File(getActivity().getCacheDir(), "progress_share.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getActivity(), ProgressShareActivity.class);
        intent.putExtra("imagePath", Uri.fromFile(file).toString());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or upload screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // Depends on photoFile having been set by takePhoto before the camera started.
            startProgressTook(Uri.fromFile(photoFile).toString());
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            startProgressTook(data.getData().toString());
        } else if (requestCode == REQUEST_TOOK && data != null) {
            // The upload answers with the whole set of photos.
            setPhotos((ProgressResponseObject) data.getSerializableExtra("photosList"));
        }
    }

    private void startProgressTook(String imagePath) {
        Intent intent = new Intent(getActivity(), ProgressTookActivity.class);
        intent.putExtra(ProgressTookActivity.IMAGE_URI, imagePath);
        // "na" uses the same name as the unmarked group the response returns through getNa.
        intent.putExtra(ProgressTookActivity.PROGRESS_TYPE, "na");
        startActivityForResult(intent, REQUEST_TOOK);
    }

    /**
     * The list changes with every upload, mark and delete, so it bypasses the HTTP cache.
     */
    private void callGetAllImages() {
        RenleVanService service = ServiceGenerator.createService(RenleVanService.class, true);
        callProgressApi(service.callGetAllImages(AppComman.getInstance(getActivity()).getUserID()));
    }

    /**
     * progressType is "before" or "after".
     */
    public void callChangeBeforeAfterImages(String photoId, String progressType) {
        JsonObject jsonObject = new JsonObject();
        // The body is a JSON string with the keys user_id, photo_id and progress_type.
        jsonObject.addProperty("user_id", AppComman.getInstance(getActivity()).getUserID());
        jsonObject.addProperty("photo_id", photoId);
        jsonObject.addProperty("progress_type", progressType);
        RenleVanService service = ServiceGenerator.createService(RenleVanService.class);
        callProgressApi(service.callChangeBeforeAfterImages(jsonObject.toString()));
    }

    public void callDeleteImages(String photoId) {
        RenleVanService service = ServiceGenerator.createService(RenleVanService.class);
        callProgressApi(service.callDeleteImages(AppComman.getInstance(getActivity()).getUserID(), photoId));
    }

    /**
     * Every progress endpoint answers with the user's photos, which then replace the shown ones.
     * Touch is blocked until the answer or the failure arrives.
     */
    private void callProgressApi(Call<ProgressResponse> progressCall) {
        // With no connection, nothing is sent and the retry view shows; its button re-runs only
        // the list request.
        if (!AppComman.getInstance(getActivity()).isConnectingToInternet(getActivity())) {
            view_no_internet.setVisibility(View.VISIBLE);
            return;
        }
        view_no_internet.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Touch is blocked before the request goes out and unblocked in both callbacks, so each
        // finished request gives touch back.
        AppComman.getInstance(getActivity()).setNonTouchableFlags(getActivity());
        call = progressCall;
        call.enqueue(new RetrofitCallback<>(getActivity(), new Callback<ProgressResponse>() {
            @Override
            public void onResponse(Call<ProgressResponse> call, Response<ProgressResponse> response) {
                progressBar.setVisibility(View.GONE);
                AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
                ProgressResponse progressResponse = response.body();
                // A null body only hides the loader and restores touch; nothing else changes.
                if (progressResponse != null && progressResponse.getSuccess() == 1) {
                    setPhotos(progressResponse.getResult());
                } else if (progressResponse != null) {
                    AppComman.getInstance(getActivity()).showDialog(getActivity(), progressResponse.getError());
                }
            }

            @Override
            public void onFailure(Call<ProgressResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
                // A network failure shows the retry view in place; any other failure shows the
                // server error dialog.
                if (t instanceof IOException) {
                    view_no_internet.setVisibility(View.VISIBLE);
                } else {
                    AppComman.getInstance(getActivity()).showDialog(getActivity(), getString(R.string.serverError));
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Lists the before photo, the after photo and the unmarked ones, in that order, and stores
     * them for the share screen. The pair on top shows only when both are marked.
     */
    private void setPhotos(ProgressResponseObject progressResponseObject) {
        AppComman.getInstance(getActivity()).setProgressData(progressResponseObject);
        ProgressObject before = progressResponseObject.getBefore();
        ProgressObject after = progressResponseObject.getAfter();
        photosArrayList.clear();
        if (before != null) {
            photosArrayList.add(before);
        }
        if (after != null) {
            photosArrayList.add(after);
        }
        if (progressResponseObject.getNa() != null) {
            photosArrayList.addAll(progressResponseObject.getNa());
        }
        // Positions shift when the list is rebuilt, so any earlier selection is cleared.
        allPhotosAdapter.resetSelectedPosition();
        allPhotosAdapter.notifyDataSetChanged();
        tv_empty_view.setVisibility(photosArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        // Both empty indicators follow the same check; for example, a set with only unmarked
        // photos hides both.
        rl_no_image.setVisibility(photosArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        if (before != null && after != null) {
            rl_fantastic.setVisibility(View.VISIBLE);
            // Each image name is joined to the progress base address; for example,
            // before.getImage() "a.jpg" loads the base address followed by "a.jpg".
            iv_fantastic.setController(AppComman.getDraweeController(iv_fantastic, ServiceGenerator.AWS_IMAGE_BASE_URL_PROGRESS + before.getImage(), 786));
            iv_fantastic_dummy.setController(AppComman.getDraweeController(iv_fantastic_dummy, ServiceGenerator.AWS_IMAGE_BASE_URL_PROGRESS + after.getImage(), 786));
        } else {
            rl_fantastic.setVisibility(View.GONE);
        }
    }
}
