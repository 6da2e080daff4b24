/*
 * Defines the contract for the state behind a workout-in-progress screen. User actions come in
 * through the click methods, and each piece of display state goes out as a MutableLiveData that
 * the view observes. onCreate and onDestroy take a Context, and configureCircuit supplies the
 * exercise list.
 */
package com.renlevan.mobile.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.renlevan.mobile.apientity.ExerciseObject;

import java.util.List;

public interface WorkoutInProgressViewModel {

    void init();
    void onNextClick();
    void onPreviousClick();
    /**
     * The implementation in this package publishes the negation of isPaused as the new play/pause
     * state.
     */
    void onPauseClick(boolean isPaused);
    void onQuitClick();

    // getters
    MutableLiveData<Integer> getRoundNo();
    MutableLiveData<String> getExerciseName();
    MutableLiveData<String> getExerciseDescription();
    MutableLiveData<String> getExerciseSubDescription();
    MutableLiveData<Boolean> showWaterBreak();
    MutableLiveData<Integer> getCircuitNumber();
    MutableLiveData<Boolean> getPreviousButtonState();
    MutableLiveData<Boolean> getPlayPauseButtonState();
    MutableLiveData<Boolean> getQuitButtonState();
    MutableLiveData<Boolean> getExerciseComplete();
    MutableLiveData<Integer> getExerciseProgress();
    MutableLiveData<String> getExerciseVideo();
    MutableLiveData<String> getExerciseImage();

    void onCreate(Context context);
    void onDestroy(Context context);
    void configureCircuit(List<ExerciseObject> exerciseObjectList);

}
