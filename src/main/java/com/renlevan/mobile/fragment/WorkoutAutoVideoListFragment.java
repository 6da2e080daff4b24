/*
 * Shows the exercises of the current workout as a list of auto-playing videos. After the activity
 * is created, a request is sent with the saved language, the profile's difficulty and preference,
 * and the stored workout id. A successful reply is flattened into one list in which each present
 * circuit gets a header row followed by its exercises. That list feeds the adapter and the video
 * pre-download, and playAllVideos passes it as JSON to the next screen. A broadcast receiver,
 * given this fragment as its listener, is registered only while the fragment is resumed, and
 * onStop halts playback.
 */
package com.renlevan.mobile.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.aah_lib.AAH_CustomRecyclerView;
import com.renlevan.mobile.activity.BeReadyActivity;
import com.renlevan.mobile.adapter.AutoVideoPlayAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.CircuitResponse;
import com.renlevan.mobile.apiresponse.ExerciseListingResponse;

import infrastructure.AppComman;
import infrastructure.ImageDownloadListener;
import infrastructure.ImageResultReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutAutoVideoListFragment extends Fragment implements ImageDownloadListener {

    public static String TAG = WorkoutAutoVideoListFragment.class.getSimpleName();

    @BindView(R.id.rv_home)
    AAH_CustomRecyclerView recyclerView;

    @BindView(R.id.progressBar)
    GifView progressBar;

    @BindView(R.id.noData)
    ImageView noData;

    /**
     * A new adapter is built on every setAdapter call over the same shared list.
     */
    AutoVideoPlayAdapter autoVideoPlayAdapter;

    /**
     * setAdapter empties this list before adding the circuits, so a second load replaces the
     * first.
     */
    ArrayList<ExerciseObject> exerciseObjectArrayList = new ArrayList<>();

    /**
     * The last exercise request sent by callExerciseList; each call replaces it.
     */
    Call call;
    /**
     * Set only from a successful response. setAdapter does nothing while it is null.
     */
    private CircuitResponse circuitResponse;
    /**
     * Parsed from the stored user JSON in onCreateView, so it exists before callExerciseList reads
     * difficulty and preference from it.
     */
    private UserProfileObject userProfileObject;
    /**
     * Both are created in onCreateView. onResume registers the receiver with this filter and
     * onPause unregisters it, so each resume is matched by one pause.
     */
    private IntentFilter intentFilter;
    private ImageResultReceiver imageResultReceiver;

    public WorkoutAutoVideoListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_workout_auto_video, container, false);

        // Binding must come before the recycler view is configured below, because the bound fields
        // are null until then.
        ButterKnife.bind(this, view);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        userProfileObject = new Gson().fromJson(AppComman.getInstance(getContext()).getUserObject(), UserProfileObject.class);

        recyclerView.setActivity(getActivity());
        recyclerView.setCheckForMp4(false);
        // Downloaded workout videos go to a WorkoutVideos folder under the app cache directory.
        recyclerView.setDownloadPath(getActivity().getCacheDir() + "/WorkoutVideos");
        recyclerView.setDownloadVideos(true);
        recyclerView.setVisiblePercent(1.0f);
        imageResultReceiver = new ImageResultReceiver(this);
        // Only broadcasts with this download-success action reach the receiver.
        intentFilter = new IntentFilter("com.renlevan.broadcastreceiver.DOWNLOAD_SUCCESS");
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views and userProfileObject are ready when the
        // request is built.
        callExerciseList();

    }

    private void callExerciseList() {
        progressBar.setVisibility(View.VISIBLE);
        RenleVanService mainIntractor = ServiceGenerator.createService(RenleVanService.class);
        call = mainIntractor.callWorkOutExcercise(AppComman.getInstance(getContext()).getCurrentLanguage(),
                userProfileObject.getWorkOurDifficulty(), userProfileObject.getWorkoutPreference(),
                AppComman.getInstance(getContext()).getWorkoutId());
        // The callback is wrapped in a RetrofitCallback with the activity. Both outcomes hide the
        // progress GIF first.
        call.enqueue(new RetrofitCallback<>(getActivity(), new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressBar.setVisibility(View.GONE);
                Log.i("workoutListing Url::-> ", call.request().url().toString());
                // Only a non-null body with success equal to 1 shows the list. A null response, a
                // null body or any other success value shows the no-data image instead.
                if (response != null) {
                    ExerciseListingResponse exerciseListingResponse = (ExerciseListingResponse) response.body();
                    Log.i("workOutResponce:", new Gson().toJson(exerciseListingResponse));
                    if (exerciseListingResponse != null && exerciseListingResponse.getSuccess() == 1) {
                        noData.setVisibility(View.GONE);
                        circuitResponse = exerciseListingResponse.getExerciseResultObject().getCircuit();
                        setAdapter();
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                // Retrofit reports network-level failures as IOException, so the user is told to
                // check the connection. Any other throwable is shown as a server error.
                if (t instanceof IOException) {
                    AppComman.getInstance(getActivity()).showDialog(getActivity(), getResources().getString(R.string.checkConnection));
                } else {
                    AppComman.getInstance(getActivity()).showDialog(getActivity(), getResources().getString(R.string.serverError));
                }

            }
        }));
    }

    /**
     * Flattens circuits 1 to 5, in that order, into exerciseObjectArrayList and skips null
     * circuits. Each present circuit adds a header object with view type 2 and its name, then all
     * of its exercises. For example, circuit 1 with 2 exercises and circuit 3 with 3 give 7 rows:
     * header 1, two exercises, header 3, three exercises.
     */
    private void setAdapter() {
        if (circuitResponse != null) {
            exerciseObjectArrayList.clear();
            if (circuitResponse.getCircuit1() != null) {
                ExerciseObject exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 1");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit1());
            }
            if (circuitResponse.getCircuit2() != null) {
                ExerciseObject exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 2");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit2());
            }
            if (circuitResponse.getCircuit3() != null) {
                ExerciseObject exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 3");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit3());
            }
            if (circuitResponse.getCircuit4() != null) {
                ExerciseObject exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 4");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit4());
            }
            if (circuitResponse.getCircuit5() != null) {
                ExerciseObject exerciseObject = new ExerciseObject();
                exerciseObject.setCircuit("Circuit 5");
                exerciseObject.setViewType(2);
                exerciseObjectArrayList.add(exerciseObject);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit5());
            }
            // Only the first entry of each row's exercise type list is used, both for the video
            // URL and for the thumbnail preload. Rows with no exercise types or no video link add
            // nothing.
            List<String> mVideodownloadList = new ArrayList<>();
            for (ExerciseObject object : exerciseObjectArrayList) {
                if (object.getExercisetype() != null) {
                    if (object.getExercisetype().get(0).getVideolink() != null) {
                        mVideodownloadList.add(ServiceGenerator.AWS_VIDEO_BASE_URL + object.getExercisetype().get(0).getVideolink());
                        // The 500x500 Glide preload is skipped when the fragment is detached,
                        // because getActivity() is then null.
                        if (getActivity() != null) {
                            Glide.with(getActivity()).load(ServiceGenerator.AWS_IMAGE_BASE_URL + object.getExercisetype().get(0).getImgurl())
                                    .preload(500, 500);
                        }
                    }
                }
            }
            // All video URLs are handed to the recycler view in one batch before the adapter is
            // set.
            recyclerView.preDownloadAllvideos(mVideodownloadList);
            autoVideoPlayAdapter = new AutoVideoPlayAdapter(getActivity(), exerciseObjectArrayList);
            recyclerView.setAdapter(autoVideoPlayAdapter);
            // Scrolling down one pixel and straight back fires scroll events without leaving the
            // list moved.
            recyclerView.smoothScrollBy(0, 1);
            recyclerView.smoothScrollBy(0, -1);

        }
    }

    /**
     * Does nothing when the list is empty. Otherwise it passes every row, circuit headers
     * included, as JSON under VideoLisObject to BeReadyActivity. It then finishes the current
     * activity.
     */
    public void playAllVideos() {
        if (exerciseObjectArrayList != null && exerciseObjectArrayList.size() != 0) {
            Intent intent = new Intent(getActivity(), BeReadyActivity.class);
            intent.putExtra("VideoLisObject", new Gson().toJson(exerciseObjectArrayList));
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the fragment stops being visible.
        recyclerView.stopVideos();
    }

    @Override
    public void onDownloadSuccess(int downloadCounter, String videoUrl) {
        // Counter values below 3 cause no refresh. From 3 on, each success repeats the one-pixel
        // scroll nudge used in setAdapter.
        if (downloadCounter >= 3) {
            recyclerView.smoothScrollBy(0, 1);
            recyclerView.smoothScrollBy(0, -1);
        }
    }

    @Override
    public void onDownloadError() {
        Log.e(TAG, "onDownloadError");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the receiver is registered only between resume
        // and pause.
        getActivity().registerReceiver(imageResultReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(imageResultReceiver);
    }
}
