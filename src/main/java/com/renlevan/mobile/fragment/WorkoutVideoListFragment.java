/*
 * Loads the exercises of the current workout from the API and lists them in an auto-playing video
 * list. onCreateView binds the views and reads the stored user profile, then starts
 * callExerciseList. On a successful reply the circuit data is saved and setAdapter flattens it,
 * adding a header for each circuit, into exerciseObjectArrayList, and gives the adapter one
 * exercise type per exercise. playAllVideos later hands that same flattened list to
 * BeReadyActivity, so it only has an effect after a successful load, while onPause stops whichever
 * video is playing.
 */
package com.renlevan.mobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.BeReadyActivity;
import com.renlevan.mobile.adapter.ExerciseListVideoNewAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.apientity.ExerciseVideoObject;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.CircuitResponse;
import com.renlevan.mobile.apiresponse.ExerciseListingResponse;
import com.renlevan.mobile.autoplayvideo.AutoPlayVideoRecyclerView;
import com.renlevan.mobile.autoplayvideo.CenterLayoutManager;

import infrastructure.AppComman;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutVideoListFragment extends Fragment {
    ExerciseListVideoNewAdapter exercieListVideoNewAdapter;
    /**
     * Holds header items and exercises in circuit order, and stays empty until a load succeeds.
     */
    ArrayList<ExerciseObject> exerciseObjectArrayList = new ArrayList<>();
    ArrayList<ExerciseVideoObject> exerciseVideoObjectArrayList = new ArrayList<>();
    @BindView(R.id.progressBar)
    GifView progressBar;

    @BindView(R.id.noData)
    ImageView noData;

    @BindView(R.id.listFeed)
    AutoPlayVideoRecyclerView listFeed;
    private UserProfileObject userProfileObject;
    private CircuitResponse circuitResponse;
    Call call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_video_demo, container, false);
        // Must come before callExerciseList, which shows and hides progressBar and noData at once.
        ButterKnife.bind(this, rootView);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        Gson gson = new Gson();
        // callExerciseList reads difficulty and preference from this profile, so it has to be
        // parsed first.
        userProfileObject = gson.fromJson(AppComman.getInstance(getContext()).getUserObject(), UserProfileObject.class);

        callExerciseList();
        return rootView;
    }

    private void callExerciseList() {
        // Shown on every path, and each outcome (reply, failure, offline) hides it again.
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(getContext()).isConnectingToInternet(getContext())) {
            RenleVanService api = ServiceGenerator.createService(RenleVanService.class);
            // The request carries the current language, the profile's difficulty and preference,
            // and the stored workout id.
            call = api.callWorkOutExcercise(AppComman.getInstance(getContext()).getCurrentLanguage(), userProfileObject.getWorkOurDifficulty(),
                    userProfileObject.getWorkoutPreference(), AppComman.getInstance(getContext()).getWorkoutId());

            call.enqueue(new RetrofitCallback<ExerciseListingResponse>(getActivity(), new Callback<ExerciseListingResponse>() {
                @Override
                public void onResponse(Call<ExerciseListingResponse> call, Response<ExerciseListingResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    Log.i("workoutListing Url::-> ", call.request().url().toString());

                    if (response != null) {
                        ExerciseListingResponse responseVo = response.body();
                        Log.i("workOutResponce:", new Gson().toJson(responseVo));
                        // Only a body with a success flag of 1 fills the list. A missing body or
                        // any other flag shows the no-data image instead.
                        if (responseVo != null && responseVo.getSuccess() == 1) {
                            noData.setVisibility(View.GONE);

                            // Only the circuit part of the result is kept, and setAdapter reads it
                            // from this field.
                            circuitResponse = responseVo.getExerciseResultObject().getCircuit();
                            setAdapter();

                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ExerciseListingResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);

                    // Retrofit reports network trouble as an IOException, so that case asks the
                    // user to check the connection. Any other failure, such as a reply that cannot
                    // be parsed, is shown as a server error.
                    if (t instanceof IOException) {
                        AppComman.getInstance(getActivity()).showDialog(getActivity(), getResources().getString(R.string.checkConnection));
                    } else {
                        AppComman.getInstance(getActivity()).showDialog(getActivity(), getResources().getString(R.string.serverError));
                    }
                }
            }));
        } else {
            // When offline, no request is made and the empty state is shown straight away.
            progressBar.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            AppComman.getInstance(getContext()).clearNonTouchableFlags(getActivity());
            AppComman.getInstance(getContext()).showDialog(getActivity(), getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }


    private void setAdapter() {
        // A new adapter and layout manager are made on every call, so items from an earlier
        // adapter are dropped along with it.
        exercieListVideoNewAdapter = new ExerciseListVideoNewAdapter(getActivity());
        listFeed.setLayoutManager(new CenterLayoutManager(getContext()));
        listFeed.setAdapter(exercieListVideoNewAdapter);

        if (circuitResponse != null) {
            // A new load replaces the items of an earlier one.
            exerciseObjectArrayList.clear();
            // each circuit gets its own header item
            ExerciseObject object;
            // Circuits are taken in order 1 to 5, and a null circuit adds neither a header nor
            // items. For example, if circuit 1 has 3 exercises, circuit 2 has 2 and the rest are
            // null, the list becomes header, 3 items, header, 2 items, which is 7 entries.
            if (circuitResponse.getCircuit1() != null) {
                object = new ExerciseObject();
                object.setCircuit("Circuit 1");
                // Headers get view type 2, while exercises keep the view type they came with from
                // the reply.
                object.setViewType(2);
                exerciseObjectArrayList.add(object);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit1());

            }

            if (circuitResponse.getCircuit2() != null) {
                object = new ExerciseObject();
                object.setCircuit("Circuit 2");
                object.setViewType(2);
                exerciseObjectArrayList.add(object);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit2());

            }

            if (circuitResponse.getCircuit3() != null) {
                object = new ExerciseObject();
                object.setCircuit("Circuit 3");
                object.setViewType(2);
                exerciseObjectArrayList.add(object);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit3());
            }

            if (circuitResponse.getCircuit4() != null) {
                object = new ExerciseObject();
                object.setCircuit("Circuit 4");
                object.setViewType(2);
                exerciseObjectArrayList.add(object);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit4());
            }

            if (circuitResponse.getCircuit5() != null) {
                object = new ExerciseObject();
                object.setCircuit("Circuit 5");
                object.setViewType(2);
                exerciseObjectArrayList.add(object);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit5());
            }

            // The list shows each exercise's first type, which carries its circuit; headers have
            // none.
            for (ExerciseObject exercise : exerciseObjectArrayList) {
                // In the 7-entry example, 5 exercise types reach the adapter, while the list keeps
                // all 7 entries. A non-null type list must hold at least one entry, because get(0)
                // on an empty list throws.
                if (exercise.getExercisetype() != null) {
                    exercieListVideoNewAdapter.add(exercise.getExercisetype().get(0));
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Null when no video holder is active, and then there is nothing to stop.
        if (listFeed.getHandingVideoHolder() != null) {
            listFeed.getHandingVideoHolder().stopVideo();
        }
    }

    public void playAllVideos() {
        // Before a successful load the list is empty, and a tap starts nothing.
        if (exerciseObjectArrayList.size() != 0) {
            // The whole flattened list, headers included, is passed as JSON under the key
            // "VideoLisObject".
            startActivity(new Intent(getActivity(), BeReadyActivity.class).putExtra("VideoLisObject", new Gson().toJson(exerciseObjectArrayList)));
        }
    }
}
