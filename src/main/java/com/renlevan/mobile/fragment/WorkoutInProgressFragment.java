/*
 * Runs the screen of a workout in progress. It shows the current exercise's text, round, circuit,
 * progress and looping video as the activity-scoped view model publishes them, and passes each
 * button tap back to that view model. It also keeps an elapsed-time clock: a CountDownTimer starts
 * from the remaining time saved in AppComman, onPause cancels it and saves what is left, and
 * onResume starts a new one from that value. When the current video has no cached file, the
 * fragment fetches today's exercise list and queues every video for download. While that runs it
 * holds the timer and the next and pause buttons until the first download or error callback.
 * Quitting, completing, or the timer's finishing branch make onPause clear the resume data instead
 * of saving it.
 */
package com.renlevan.mobile.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.RenleVan;
import com.renlevan.mobile.R;
import com.renlevan.mobile.aah_lib.AAH_CustomRecyclerView;
import com.renlevan.mobile.aah_lib.AAH_Utils;
import com.renlevan.mobile.activity.CongratulationsActivity;
import com.renlevan.mobile.activity.MusicActivity;
import com.renlevan.mobile.activity.WorkoutInProgressActivity;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.CircuitResponse;
import com.renlevan.mobile.apiresponse.ExerciseListingResponse;
import com.renlevan.mobile.viewmodel.WorkoutInProgressViewModel;
import com.renlevan.mobile.viewmodel.WorkoutInProgressViewModelImpl;

import infrastructure.AppComman;
import infrastructure.ImageDownloadListener;
import infrastructure.ImageResultReceiver;
import infrastructure.StringUtils;
import infrastructure.TextureVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutInProgressFragment extends BaseFragment implements ImageDownloadListener {

    /**
     * Log tag used by onDownloadError.
     */
    public static final String TAG = WorkoutInProgressFragment.class.getSimpleName();

    @BindView(R.id.excerciseNameText)
    TextView exerciseNameView;

    @BindView(R.id.excerciseDescText)
    TextView exerciseDescriptionView;

    @BindView(R.id.excerciseSubDesc)
    TextView exerciseSubDescView;

    @BindView(R.id.roundNo)
    TextView roundNoView;

    @BindView(R.id.circuitNo)
    TextView circuitNoView;

    @BindView(R.id.btn_next)
    ImageButton nextBtn;

    @BindView(R.id.btn_previous)
    ImageButton previousBtn;

    @BindView(R.id.btn_pause)
    ImageButton pauseBtn;

    @BindView(R.id.btn_play)
    ImageButton playBtn;

    @BindView(R.id.btn_quit)
    ImageButton quitBtn;

    @BindView(R.id.vv_aah)
    TextureVideoView videoImage;

    @BindView(R.id.tv_spend_time)
    TextView timeSpentView;

    @BindView(R.id.tv_passedTime)
    TextView tv_passedTime;

    @BindView(R.id.iv_thumbnail)
    ImageView iv_thumbnail;

    @BindView(R.id.pb_exercise_progress)
    ProgressBar pbExercise;

    @BindView(R.id.progressBar)
    GifView progressBar;

    @BindView(R.id.videoLayout)
    FrameLayout fl_video;

    @BindView(R.id.rl_pause_state)
    RelativeLayout rl_pause_state;

    @BindView(R.id.rl_play_state)
    RelativeLayout rl_play_state;

    /**
     * Set by the Dagger members injector during onCreate, before the view model lookup reads it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Source of every exercise value this fragment shows; the fragment only renders its LiveData
     * and forwards taps to it.
     */
    WorkoutInProgressViewModel workoutInProgressViewModel;
    /**
     * Stays true unless quit, completion or the timer's finishing branch clears it; onPause reads
     * it to choose between saving the remaining time and clearing the resume prefs.
     */
    private boolean isSaveStateNeeded = true;
    /**
     * Starts false; the first onFinish that does not close the activity sets it, so a later
     * onFinish whose last tick left at most one second finishes the activity.
     */
    private boolean isFirstTime;
    /**
     * Set by timerPause when it stops a playing video and by the play/pause observer, cleared when
     * timerResume restarts playback; pause and play taps send it unchanged to the view model.
     */
    private boolean isPause;
    /**
     * Written only by the play/pause observer; while true, timerResume leaves the timer stopped
     * and just shows the thumbnail, so a lifecycle resume does not undo the user's pause.
     */
    private boolean isManuallyPaused;
    /**
     * Guards timerPause and timerResume so each cancels or starts a timer only once per
     * transition.
     */
    private boolean isTimerRunning;
    private boolean isCachingFunctionCalled;

    /**
     * Stores the exercise list in the fragment arguments under the key "exercise_list".
     */
    public static WorkoutInProgressFragment newInstance(ArrayList<ExerciseObject> exerciseObjectList) {
        WorkoutInProgressFragment workoutInProgressFragment = new WorkoutInProgressFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("exercise_list", exerciseObjectList);
        workoutInProgressFragment.setArguments(args);

        return workoutInProgressFragment;

    }


    /**
     * A new instance is made on every start and resume, because CountDownTimer has no resume after
     * cancel.
     */
    CountDownTimer countDownTimer;

    /**
     * Elapsed minutes and leftover seconds from the last tick, used only to build the displayed
     * text.
     */
    private long min, sec;
    /**
     * Fixed session budget; elapsed time is always computed as this minus what the countdown still
     * has left.
     */
    private long totalMillis;
    /**
     * Remaining milliseconds at the last tick; saved in onPause and used as the start value by
     * timerResume.
     */
    private long milliLeft;
    /**
     * Elapsed threshold after which tv_passedTime becomes visible.
     */
    private long requiredMillis;

    /**
     * Null until preCacheTodayWorkoutVideos builds it; it is never attached to a layout and serves
     * only as the video downloader.
     */
    AAH_CustomRecyclerView recyclerView;
    private UserProfileObject userProfileObject;

    /**
     * Receives download broadcasts and reports them to this fragment's ImageDownloadListener
     * methods; registered in onResume and unregistered in onPause.
     */
    private ImageResultReceiver imageResultReceiver;
    private IntentFilter intentFilter;
    private ArrayList<ExerciseObject> exerciseObject;
    private List<ExerciseObject> exerciseObjectArrayList;
    private Handler handler = new Handler();
    /**
     * Circuit data from the last successful exercise-list request, read by setAdapter.
     */
    private CircuitResponse circuitResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((RenleVan) getActivity().getApplicationContext()).getAppComponent().inject(this);

        // Scoped to the host activity, so the same instance outlives this fragment's view and is
        // shared with anything else that requests it from that activity.
        workoutInProgressViewModel = ViewModelProviders
                .of(getActivity(), viewModelFactory)
                .get(WorkoutInProgressViewModelImpl.class);

        workoutInProgressViewModel.init();

    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        workoutInProgressViewModel.onNextClick();
    }

    @OnClick(R.id.btn_previous)
    public void onPreviousClick() {
        workoutInProgressViewModel.onPreviousClick();
    }

    @OnClick(R.id.btn_pause)
    public void onPauseClick() {
        // The current isPause goes to the view model, whose answer returns through
        // getPlayPauseButtonState and swaps the visible button group.
        workoutInProgressViewModel.onPauseClick(isPause);
    }

    @OnClick(R.id.btn_play)
    public void onPlayClick() {
        // Same call as the pause button; only the visible button group differs between the two.
        workoutInProgressViewModel.onPauseClick(isPause);
    }

    @OnClick(R.id.btn_quit)
    public void onQuitClick() {
        workoutInProgressViewModel.onQuitClick();
    }


    @OnClick(R.id.iv_music)
    public void onMusicClick() {
        startActivity(new Intent(getActivity(), MusicActivity.class));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workout_in_progress_fragment, container, false);

        ButterKnife.bind(this, view);
        // Sizes the video frame to full screen width at a 672:540 ratio; a 1080 px wide screen
        // gives 1080 * 540 / 672 = 867 px, as integer division drops the fraction.
        int originalVideoWidth = 672;
        int originalVideoHeight = 540;
        int frameLayoutHeight = getScreenWight() * originalVideoHeight / originalVideoWidth;
        RelativeLayout.LayoutParams flParams = (RelativeLayout.LayoutParams) fl_video.getLayoutParams();
        flParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        flParams.height = frameLayoutHeight;
        flParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        fl_video.setLayoutParams(flParams);

        // 120 minutes is 7,200,000 ms and 35 minutes is 2,100,000 ms.
        totalMillis = 120 * 60 * 1000;
        requiredMillis = 35 * 60 * 1000;

        // Marked running before the start so the first timerPause really cancels it.
        isTimerRunning = true;
        // Starts from the remaining time saved by an earlier onPause, so the elapsed display
        // continues where it stopped.
        timerStart(AppComman.getInstance(getActivity()).getRemainingTime());
        imageResultReceiver = new ImageResultReceiver(this);
        intentFilter = new IntentFilter("com.renlevan.broadcastreceiver.DOWNLOAD_SUCCESS");
        return view;
    }

    /**
     * Width in pixels of the default display, which sets the frame height above.
     */
    private int getScreenWight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Ticks once a second; each tick stores the remaining time and redraws the elapsed time.
     */
    private void timerStart(long time) {
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                milliLeft = millisUntilFinished;
                // Example: 7,125,000 ms left gives 75,000 ms elapsed, so min = 1, sec = 75 - 60 =
                // 15, shown as "01:15".
                min = ((totalMillis - millisUntilFinished) / (60 * 1000));
                sec = ((totalMillis - millisUntilFinished) / (1000)) - (min * 60);
                String minTimer = min < 10 ? "0" + min : "" + min;
                String secTimer = sec < 10 ? "0" + sec : "" + sec;
                timeSpentView.setText(minTimer + ":" + secTimer);
                // The passed-time label shows only once more than 35 minutes have elapsed, and it
                // repeats the same text.
                if (requiredMillis < (totalMillis - millisUntilFinished)) {
                    tv_passedTime.setVisibility(View.VISIBLE);
                    tv_passedTime.setText(minTimer + ":" + secTimer);
                } else
                    tv_passedTime.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish() {
                // Finishes the activity without saving only if the last tick left at most one
                // second and an earlier onFinish already set isFirstTime; otherwise it just sets
                // that flag.
                if (milliLeft <= 1000 && isFirstTime) {
                    isSaveStateNeeded = false;
                    getActivity().finish();
                } else
                    isFirstTime = true;
            }
        };

        countDownTimer.start();
    }

    /**
     * Pausing first stops further ticks from changing the label before its text is copied into the
     * "timeSpent" extra.
     */
    private void navigateToCongratulationActivity() {
        timerPause();
        startActivity(new Intent(getActivity(), CongratulationsActivity.class).
                putExtra("timeSpent", timeSpentView.getText().toString()));
        getActivity().finish();
    }


    /**
     * Stops the countdown and, if the video is playing, pauses it too and records that in isPause.
     */
    private void timerPause() {
        if (isTimerRunning) {
            isTimerRunning = false;
            countDownTimer.cancel();

            if (isPause == false && videoImage.isPlaying()) {
                videoImage.pause();
                isPause = true;
            }
        }
    }

    /**
     * Restarts from milliLeft only when the timer is stopped and the user has not paused; the
     * video restarts only if timerPause had paused it.
     */
    private void timerResume() {
        if (!isTimerRunning && !isManuallyPaused) {
            isTimerRunning = true;
            timerStart(milliLeft);
            if (isPause && !videoImage.isPlaying()) {
                playVideo();
                isPause = false;
            }
        } else {
            if (isManuallyPaused)
                showThumb();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so download results arrive only while the
        // fragment is resumed.
        getActivity().registerReceiver(imageResultReceiver, intentFilter);
        timerResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling first fixes milliLeft before it is saved below.
        timerPause();
        getActivity().unregisterReceiver(imageResultReceiver);
        if (isSaveStateNeeded) {
            // The view model saves its own state through the activity, and the remaining time goes
            // to AppComman for the next timerStart.
            workoutInProgressViewModel.onDestroy(getActivity());
            AppComman.getInstance(getActivity()).setRemainingTime(milliLeft);
        } else {
            AppComman.getInstance(getActivity()).clearExerciseResumePrefs();
        }
    }

    /**
     * Each observer uses this fragment as lifecycle owner and only updates views, local flags or
     * the host activity.
     */
    @Override
    protected void onSubscribeObservables() {
        workoutInProgressViewModel.getExerciseName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmpty(s)) {
                    exerciseNameView.setText(s);
                } else {
                    exerciseNameView.setText("");
                }
            }
        });

        workoutInProgressViewModel.getExerciseDescription().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmpty(s)) {
                    exerciseDescriptionView.setText(s);
                } else {
                    exerciseDescriptionView.setText("");
                }
            }
        });

        workoutInProgressViewModel.getExerciseSubDescription().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmpty(s)) {
                    exerciseSubDescView.setText("(" + s + ")");
                } else {
                    exerciseSubDescView.setText("");
                }
            }
        });

        workoutInProgressViewModel.getRoundNo().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer roundNo) {
                if (roundNo != null) {
                    // Round numbers arrive zero-based, so 0 is shown as the round label followed
                    // by 1; the circuit label below works the same way.
                    roundNoView.setText(getString(R.string.round) + " " + (roundNo + 1));
                }
            }
        });

        workoutInProgressViewModel.getCircuitNumber().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer circuitNo) {
                if (circuitNo != null) {
                    circuitNoView.setText(getString(R.string.circuit) + " " + (circuitNo + 1));
                }
            }
        });

        workoutInProgressViewModel.getExerciseVideo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // The full URL is the key AAH_Utils uses to look up a cached local path, and
                    // that file must still exist on disk.
                    final String url = ServiceGenerator.AWS_VIDEO_BASE_URL + s;
                    // play from the local cache if present, otherwise download the day's videos first
                    if ((AAH_Utils.getString(getActivity(), url) != null) && (new File(AAH_Utils.getString(getActivity(), url)).exists())) {
                        Log.i("init video url: ", AAH_Utils.getString(getActivity(), url));
                        initVideoView(AAH_Utils.getString(getActivity(), url), true);
                    } else {
                        // Next and pause stay disabled until a download ends, or the list request
                        // fails, so the workout does not move on while its video is coming.
                        nextBtn.setEnabled(false);
                        pauseBtn.setEnabled(false);
                        preCacheTodayWorkoutVideos();
                    }

                }
            }
        });

        workoutInProgressViewModel.getPreviousButtonState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                if (enabled != null) {
                    previousBtn.setEnabled(enabled);
                }
            }
        });

        workoutInProgressViewModel.getExerciseImage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    // The thumbnail stands in for the video while it downloads or when the user
                    // pauses.
                    Glide.with(getActivity()).load(ServiceGenerator.AWS_IMAGE_BASE_URL + s).into(iv_thumbnail);
                }
            }
        });

        workoutInProgressViewModel.getExerciseProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer exerciseProgress) {
                if (exerciseProgress != null) {
                    pbExercise.setProgress(exerciseProgress);
                }

            }
        });
        workoutInProgressViewModel.showWaterBreak().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // The host activity adds the water-break fragment.
                if (show != null && show)
                    ((WorkoutInProgressActivity) getActivity()).addWaterBreakFragment();

            }
        });

        workoutInProgressViewModel.getPlayPauseButtonState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean paused) {
                // A user pause shows the play controls and stops both video and timer;
                // isManuallyPaused then keeps lifecycle resumes from restarting them.
                if (paused != null && paused) {
                    isPause = paused;
                    isManuallyPaused = true;
                    rl_pause_state.setVisibility(View.GONE);
                    rl_play_state.setVisibility(View.VISIBLE);
                    videoImage.pause();
                    timerPause();

                } else {
                    isPause = paused;
                    isManuallyPaused = false;
                    rl_pause_state.setVisibility(View.VISIBLE);
                    rl_play_state.setVisibility(View.GONE);
                    playVideo();
                    timerResume();
                }
            }
        });

        workoutInProgressViewModel.getQuitButtonState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean quit) {
                if (quit != null && quit) {
                    // Skips saving in onPause, so the next session starts without resume data.
                    isSaveStateNeeded = false;
                    getActivity().finish();
                }
            }
        });

        workoutInProgressViewModel.getExerciseComplete().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean complete) {
                if (complete != null && complete) {
                    isSaveStateNeeded = false;
                    // That call already pauses the timer, starts the congratulations screen and
                    // finishes the activity; the following finish repeats it.
                    navigateToCongratulationActivity();
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * A local path is turned into a file Uri and back into its path before use; on prepare the
     * player loops, and playback starts at once.
     */
    private void initVideoView(String videopath, boolean isLocal) {
        try {
            Uri uri;
            if (isLocal) {
                uri = Uri.fromFile(new File(videopath));
                videoImage.setVideoPath(uri.getPath());
            } else {
                uri = Uri.parse(videopath);
                videoImage.setVideoPath(videopath);
            }

            videoImage.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
            playVideo();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the video view before starting so the thumbnail does not cover it.
     */
    private void playVideo() {
        hideThumb();
        videoImage.start();
    }

    private void showThumb() {
        iv_thumbnail.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.INVISIBLE);
    }

    private void hideThumb() {
        videoImage.setVisibility(View.VISIBLE);
        iv_thumbnail.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onDestroy() {
        // Drops the handler reference before the fragment is destroyed.
        if (handler != null)
            handler = null;
        super.onDestroy();
    }

    /**
     * Shows the thumbnail, reads the saved user profile JSON for the request parameters, and sets
     * up a downloader that saves into the cache folder RenleVanVideos without mp4 checks before
     * requesting the list.
     */
    private void preCacheTodayWorkoutVideos() {
        isCachingFunctionCalled = true;
        showThumb();
        Gson gson = new Gson();
        String userJsonStr = AppComman.getInstance(getActivity()).getUserObject();
        userProfileObject = gson.fromJson(userJsonStr, UserProfileObject.class);
        recyclerView = new AAH_CustomRecyclerView(getActivity(), null);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setActivity(getActivity());
        recyclerView.setCheckForMp4(false);
        recyclerView.setDownloadPath(getActivity().getCacheDir() + "/RenleVanVideos");
        recyclerView.setDownloadVideos(true);
        recyclerView.setVisiblePercent(1.0f);
        callWorkoutExerciseTodayList();
    }


    /**
     * The spinner shown here stays until a download callback or a request failure hides it.
     */
    private void callWorkoutExerciseTodayList() {
        progressBar.setVisibility(View.VISIBLE);
        RenleVanService apiService = ServiceGenerator.createService(RenleVanService.class);
        RetrofitCallback<ExerciseListingResponse> retrofitCallback = new RetrofitCallback<>(this.getActivity(), new Callback<ExerciseListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<ExerciseListingResponse> call, @NonNull Response<ExerciseListingResponse> response) {
                Log.i("workoutListing Url::-> ", call.request().url().toString());
                if (response != null) {
                    ExerciseListingResponse exerciseListingResponse = response.body();
                    Log.i("workOutResponce:", new Gson().toJson(exerciseListingResponse));
                    // Only a response with success flag 1 starts the downloads.
                    if (exerciseListingResponse != null && (exerciseListingResponse.getSuccess() == 1)) {
                        circuitResponse = exerciseListingResponse.getExerciseResultObject().getCircuit();
                        setAdapter();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ExerciseListingResponse> call, @NonNull Throwable t) {
                // Without the list no video comes; next and pause come back so the workout can go
                // on, and the next exercise without a video asks again.
                progressBar.setVisibility(View.GONE);
                nextBtn.setEnabled(true);
                pauseBtn.setEnabled(true);
            }
        });

        // Sends the current language, the profile's difficulty and preference, and the workout id;
        // userProfileObject must already be set by preCacheTodayWorkoutVideos.
        apiService.callWorkOutExcercise(AppComman.getInstance(getActivity()).getCurrentLanguage(), userProfileObject.getWorkOurDifficulty(), userProfileObject.getWorkoutPreference(), AppComman.getInstance(getActivity()).getWorkoutId()).enqueue(retrofitCallback);

    }

    /**
     * Flattens circuits 1 to 5 in order, with a header item of view type 2 labelled "Circuit n"
     * before each one, and skips a null circuit entirely; circuits 1 and 3 with four exercises
     * each give ten items.
     */
    private void setAdapter() {
        if (circuitResponse != null) {
            exerciseObjectArrayList = new ArrayList<>();
            if (circuitResponse.getCircuit1() != null) {
                ExerciseObject ex = new ExerciseObject();
                ex.setCircuit("Circuit 1");
                ex.setViewType(2);
                exerciseObjectArrayList.add(ex);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit1());
            }

            if (circuitResponse.getCircuit2() != null) {
                ExerciseObject ex2 = new ExerciseObject();
                ex2.setCircuit("Circuit 2");
                ex2.setViewType(2);
                exerciseObjectArrayList.add(ex2);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit2());
            }

            if (circuitResponse.getCircuit3() != null) {
                ExerciseObject ex3 = new ExerciseObject();
                ex3.setCircuit("Circuit 3");
                ex3.setViewType(2);
                exerciseObjectArrayList.add(ex3);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit3());
            }

            if (circuitResponse.getCircuit4() != null) {
                ExerciseObject ex4 = new ExerciseObject();
                ex4.setCircuit("Circuit 4");
                ex4.setViewType(2);
                exerciseObjectArrayList.add(ex4);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit4());
            }

            if (circuitResponse.getCircuit5() != null) {
                ExerciseObject ex5 = new ExerciseObject();
                ex5.setCircuit("Circuit 5");
                ex5.setViewType(2);
                exerciseObjectArrayList.add(ex5);
                exerciseObjectArrayList.addAll(circuitResponse.getCircuit5());
            }

            // Only the first exercise type of each item supplies a video URL; items without
            // exercise types or a video link add nothing, and their thumbnails are preloaded at
            // 500x500.
            List<String> urls = new ArrayList<>();
            for (ExerciseObject exerciseObject : exerciseObjectArrayList) {
                if (exerciseObject.getExercisetype() != null) {
                    if (exerciseObject.getExercisetype().get(0).getVideolink() != null) {
                        urls.add(ServiceGenerator.AWS_VIDEO_BASE_URL + exerciseObject.getExercisetype().get(0).getVideolink());
                        Glide.with(this).load(ServiceGenerator.AWS_IMAGE_BASE_URL + exerciseObject.getExercisetype().get(0).getImgurl()).preload(500, 500);
                    }
                }
            }
            // The timer stays stopped while downloads run; the first download callback starts it
            // again.
            timerPause();
            recyclerView.preDownloadAllvideos(urls);
        }
    }


    /**
     * Reached through imageResultReceiver with the URL whose file just finished downloading.
     */
    @Override
    public void onDownloadSuccess(int listIndex, String videoUrl) {
        // Only the first success after the spinner appeared resumes the workout where it stands.
        // Later completions are ignored.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            timerResume();
            hideThumb();
            nextBtn.setEnabled(true);
            pauseBtn.setEnabled(true);
            // Plays the cached file for the reported URL, found with the same URL key the video
            // observer uses.
            initVideoView(AAH_Utils.getString(getActivity(), videoUrl), true);
        }
    }

    @Override
    public void onDownloadError() {
        // The workout goes on without the video: the spinner goes, the timer runs again and next
        // and pause come back.
        Log.e(TAG, "onDownloadError");
        // Unlike success, there is no spinner check, so every error runs this; timerResume's
        // isTimerRunning guard keeps repeated errors from starting more timers.
        progressBar.setVisibility(View.GONE);
        timerResume();
        nextBtn.setEnabled(true);
        pauseBtn.setEnabled(true);
    }
}
