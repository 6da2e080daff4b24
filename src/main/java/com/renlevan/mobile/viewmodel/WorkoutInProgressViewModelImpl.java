/*
 * Steps through a circuit workout held as one flat list of exercises. Four counters (circuit,
 * round, repeat and exercise) track where the user is, and listPosition indexes the current entry
 * in the list. The click handlers move these counters, and setValues pushes the entry at
 * listPosition into the LiveData fields. onCreate restores the counters through AppComman and
 * onDestroy saves them back. configureCircuit resets the counters and stores the list, and
 * setValues does nothing until a list is stored.
 */
package com.renlevan.mobile.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlevan.mobile.apientity.ExerciseObject;

import infrastructure.AppComman;
import infrastructure.MyPreference;

import java.util.List;

import javax.inject.Inject;

public class WorkoutInProgressViewModelImpl extends ViewModel implements WorkoutInProgressViewModel {


    @Inject
    public WorkoutInProgressViewModelImpl(){

    }
    /**
     * As onNextClick moves them, exerciseNumber runs 0 to 3, repeatNumber and roundNumber 0 to 1,
     * and circuitNumber 0 to 2. listPosition assumes four list entries per circuit, with circuit c
     * starting at index 4c.
     */
    private int circuitNumber, roundNumber, exerciseNumber, listPosition;
    private MutableLiveData<Integer> roundNoObserver = new MutableLiveData<>();
    private MutableLiveData<String> exerciseDescriptionObserver = new MutableLiveData<>();
    private MutableLiveData<Boolean> showWaterBreakObservable = new MutableLiveData<>();
    private MutableLiveData<Boolean> previousBtnStateObserver = new MutableLiveData<>();
    private MutableLiveData<String> exerciseNameObserver = new MutableLiveData<>();
    private MutableLiveData<Integer> circuitNoObserver = new MutableLiveData<>();
    private MutableLiveData<String> exerciseSubDescriptionObserver = new MutableLiveData<>();
    private MutableLiveData<String> exerciseVideoObserver = new MutableLiveData<>();
    private MutableLiveData<String> exerciseImageObserver = new MutableLiveData<>();
    private MutableLiveData<Integer> exerciseProgressObserver = new MutableLiveData<>();
    private MutableLiveData<Boolean> quitBtnStateObserver = new MutableLiveData<>();
    private MutableLiveData<Boolean> playPauseBtnStateObserver = new MutableLiveData<>();
    private MutableLiveData<Boolean> exerciseCompleteObserver = new MutableLiveData<>();
    private List<ExerciseObject> exerciseObjectList;
    /**
     * totalVideos counts the exercises shown so far, including the current one, and drives the
     * percentage sent to the progress observer.
     */
    private int totalVideos, repeatNumber;

    @Override
    public MutableLiveData<Integer> getRoundNo() {
        return roundNoObserver;
    }

    @Override
    public MutableLiveData<String> getExerciseName() {
        return exerciseNameObserver;
    }

    @Override
    public MutableLiveData<String> getExerciseDescription() {
        return exerciseDescriptionObserver;
    }

    @Override
    public MutableLiveData<String> getExerciseSubDescription() {
        return exerciseSubDescriptionObserver;
    }

    @Override
    public MutableLiveData<Boolean> showWaterBreak() {
        return showWaterBreakObservable;
    }

    @Override
    public MutableLiveData<Integer> getCircuitNumber() {
        return circuitNoObserver;
    }

    @Override
    public MutableLiveData<Boolean> getPreviousButtonState() {
        return previousBtnStateObserver;
    }

    @Override
    public MutableLiveData<Boolean> getPlayPauseButtonState() {
        return playPauseBtnStateObserver;
    }

    @Override
    public MutableLiveData<Boolean> getQuitButtonState() {
        return quitBtnStateObserver;
    }

    @Override
    public MutableLiveData<Boolean> getExerciseComplete() {
        return exerciseCompleteObserver;
    }

    @Override
    public MutableLiveData<Integer> getExerciseProgress() {
        return exerciseProgressObserver;
    }

    @Override
    public MutableLiveData<String> getExerciseImage() {
        return exerciseImageObserver;
    }

    @Override
    public MutableLiveData<String> getExerciseVideo() {
        return exerciseVideoObserver;
    }

    @Override
    public void onNextClick() {
        // After the fourth exercise of a block, the same block repeats once with no water break.
        // Then the next round starts with a water break, then the next circuit starts, and after
        // circuit 2 the workout ends. Example: circuit 1, round 0, repeat 1, exercise 3 becomes
        // round 1, repeat 0, exercise 0, listPosition 4, with the water break shown.
        if (exerciseNumber == 3){
            if (repeatNumber == 0){
                exerciseNumber = 0;
                repeatNumber = repeatNumber + 1;
                listPosition = circuitNumber * 4;
                showWaterBreakObservable.setValue(false);
            } else if (roundNumber == 0){
                exerciseNumber = 0;
                repeatNumber = 0;
                roundNumber = roundNumber + 1;
                listPosition = circuitNumber * 4;
                showWaterBreakObservable.setValue(true);
            } else if (circuitNumber != 2){
                    circuitNumber = circuitNumber + 1;
                    exerciseNumber = 0;
                    repeatNumber = 0;
                    roundNumber = 0;
                    listPosition = circuitNumber * 4;
                    showWaterBreakObservable.setValue(true);
            } else {
                // The last exercise is done: nothing further is counted or shown.
                exerciseCompleteObserver.setValue(true);
                return;
            }
        } else {
            exerciseNumber = exerciseNumber + 1;
            listPosition = listPosition + 1;
            showWaterBreakObservable.setValue(false);
        }
        // Reached for every step except completion, so the progress count rises once per exercise
        // shown.
        totalVideos = totalVideos + 1;
        setValues();
    }

    @Override
    public void onPreviousClick() {
        // At the first exercise of a block the counter stays at 0 and only the Previous button
        // state is cleared.
        if (exerciseNumber == 0){
            previousBtnStateObserver.setValue(false);
        } else {
            exerciseNumber = exerciseNumber - 1;
        }
        // The guard keeps listPosition from going below 0, and totalVideos is only decremented
        // together with it so progress stays in step.
        if(listPosition > 0){
            listPosition = listPosition - 1;
            totalVideos = totalVideos - 1;
        }
        setValues();
    }

    @Override
    public void onPauseClick(boolean isPaused) {
        playPauseBtnStateObserver.setValue(!isPaused);
    }

    @Override
    public void onQuitClick() {
        quitBtnStateObserver.setValue(true);
    }

    @Override
    public void onCreate(Context context) {
        // Restores the counters that onDestroy saved. The exercise list itself is not read back
        // here.
        circuitNumber = AppComman.getInstance(context).getCircuitNo();
        roundNumber = AppComman.getInstance(context).getRoundNo();
        exerciseNumber = AppComman.getInstance(context).getExerciseNo();
        repeatNumber = AppComman.getInstance(context).getInt(MyPreference.repeatNo);
        listPosition = AppComman.getInstance(context).getListPosition();
        totalVideos = AppComman.getInstance(context).getTotalProgress();
    }

    @Override
    public void onDestroy(Context context) {
        // Records the current workout id as the one to resume, then saves the counters, the list
        // and the progress count.
        AppComman.getInstance(context).setWorkoutResumeDayId(AppComman.getInstance(context).getWorkoutId());
        AppComman.getInstance(context).setCircuitNo(circuitNumber);
        AppComman.getInstance(context).setRoundNo(roundNumber);
        AppComman.getInstance(context).setExerciseNo(exerciseNumber);
        AppComman.getInstance(context).setInt(MyPreference.repeatNo, repeatNumber);
        AppComman.getInstance(context).setListPosition(listPosition);
        AppComman.getInstance(context).setExerciseList(exerciseObjectList);
        AppComman.getInstance(context).setTotalProgress(totalVideos);
    }

    @Override
    public void configureCircuit(List<ExerciseObject> exerciseObjectList) {
        // When the first entry has view type 2, three entries are removed from the passed list in
        // place. Each removal shifts the later ones, so indices 0, 4 and 8 remove the entries
        // originally at 0, 5 and 10.
        if (exerciseObjectList != null && exerciseObjectList.get(0).getViewType() == 2) {
            if (exerciseObjectList.get(0) != null) {
                exerciseObjectList.remove(0);
            }
            if (exerciseObjectList.get(4) != null) {
                exerciseObjectList.remove(4);

            }
            if (exerciseObjectList.get(8) != null) {
                exerciseObjectList.remove(8);
            }
        }
        // Any restored or earlier position is discarded, so a newly configured list always starts
        // from its first exercise.
        reset();
        this.exerciseObjectList = exerciseObjectList;
    }

    @Override
    public void init() {
        // Counts the first exercise as shown, so after a reset progress starts at 1 * 100 / 48,
        // which is 2 with integer division.
        totalVideos = totalVideos + 1;
        setValues();
    }

    public void reset(){
        exerciseNumber = 0;
        roundNumber = 0;
        circuitNumber = 0;
        listPosition = 0;
        totalVideos = 0;
        repeatNumber = 0;
    }

    private void setValues() {
        if (exerciseObjectList != null){
            // listPosition must be a valid index into the list, or List.get throws.
            ExerciseObject exerciseObject = exerciseObjectList.get(listPosition);
            roundNoObserver.setValue(roundNumber);
            circuitNoObserver.setValue(circuitNumber);
            exerciseNameObserver.setValue(exerciseObject.getExerciseName());
            // Only the first exercise type entry is used. A "Seconds" format, matched ignoring
            // case, shows "N SEC" with no subtext. Any other format shows "N REPS" plus the help
            // text when it is non-empty, otherwise null, which clears the previous exercise's
            // subtext.
            if (exerciseObject.getExercisetype().get(0).getWhichformat().equalsIgnoreCase("Seconds")) {
                exerciseDescriptionObserver.setValue(exerciseObject.getExercisetype().get(0).getWhichformatvalue() + " SEC");
                exerciseSubDescriptionObserver.setValue(null);
            } else {
                exerciseDescriptionObserver.setValue(exerciseObject.getExercisetype().get(0).getWhichformatvalue() + " REPS");
                if (!TextUtils.isEmpty(exerciseObject.getExercisetype().get(0).getHelptext())) {
                    exerciseSubDescriptionObserver.setValue(exerciseObject.getExercisetype().get(0).getHelptext());
                } else {
                    exerciseSubDescriptionObserver.setValue(null);
                }
            }
            exerciseImageObserver.setValue(exerciseObject.getExercisetype().get(0).getImgurl());
            exerciseVideoObserver.setValue(exerciseObject.getExercisetype().get(0).getVideolink());
            // 3 circuits x 4 exercises x 2 repeats x 2 rounds = 48 videos
            exerciseProgressObserver.setValue(totalVideos * 100 / 48);
            // Previous is enabled only past the first exercise of the current four-exercise block.
            previousBtnStateObserver.setValue(exerciseNumber == 0 ? false : true);
        }
    }

}
