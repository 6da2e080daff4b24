/*
 * Runs a workout. It builds the exercise list, passes it to a WorkoutInProgressViewModel through
 * configureCircuit, and shows a WorkoutInProgressFragment in R.id.container. The list comes from
 * AppComman when resuming, and otherwise from JSON in the "exercise_list" extra.
 * addWaterBreakFragment layers a WaterBreakdownFragment over the workout and popFragment removes
 * it; both call the workout fragment's onPauseClick. isWaterBreakdownFragmentVisible tracks that
 * layer, and back presses are ignored while it is true.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.RenleVan;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.fragment.WaterBreakdownFragment;
import com.renlevan.mobile.fragment.WorkoutInProgressFragment;
import com.renlevan.mobile.viewmodel.WorkoutInProgressViewModel;
import com.renlevan.mobile.viewmodel.WorkoutInProgressViewModelImpl;

import infrastructure.AppComman;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class WorkoutInProgressActivity extends BaseActivity {

    private WorkoutInProgressFragment workoutInProgressFragment;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    WorkoutInProgressViewModel workoutInProgressViewModel;

    ArrayList<ExerciseObject> exerciseObjectArrayList;
    /**
     * True when launched with the "fromResume" extra or re-created; it picks the list source and
     * decides whether the view model's onCreate runs.
     */
    private boolean isFromResumeState;
    private boolean isWaterBreakdownFragmentVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RenleVan) getApplicationContext()).getAppComponent().inject(this);
        setContentView(R.layout.work_in_progress_activity);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // A re-created screen resumes too, from the place its fragment saved on pause.
            isFromResumeState = getIntent().getBooleanExtra("fromResume", false) || savedInstanceState != null;

            // Without the "fromResume" extra or saved state this is false, and the list is parsed
            // from "exercise_list". Gson gives null for a missing string, and that null is passed
            // on unchanged.
            if (isFromResumeState) {
                exerciseObjectArrayList = AppComman.getInstance(this).getExerciseList();
            } else {
                String strHomeData = getIntent().getStringExtra("exercise_list");
                Type listType = new TypeToken<ArrayList<ExerciseObject>>() {
                }.getType();
                exerciseObjectArrayList = new Gson().fromJson(strHomeData, listType);
            }
        }
        workoutInProgressViewModel = ViewModelProviders.of(this, viewModelFactory).get(WorkoutInProgressViewModelImpl.class);
        // configureCircuit runs on every creation, re-creation included, with the same list that
        // goes to the fragment.
        workoutInProgressViewModel.configureCircuit(exerciseObjectArrayList);
        if (isFromResumeState) {
            // Only the resume path calls the view model's onCreate; a fresh start from the
            // "exercise_list" extra skips it.
            workoutInProgressViewModel.onCreate(this);
        }
        if (savedInstanceState == null) {
            // The fragment is built only on first creation; after re-creation the fragment manager
            // has already restored it, so adding it again would stack a duplicate.
            workoutInProgressFragment = WorkoutInProgressFragment.newInstance(exerciseObjectArrayList);
            addWorkOutFragment();
        } else {
            // The fragment manager has restored the workout and any water break on top of it.
            workoutInProgressFragment = (WorkoutInProgressFragment) getSupportFragmentManager().findFragmentByTag(WorkoutInProgressFragment.TAG);
            isWaterBreakdownFragmentVisible = getSupportFragmentManager().findFragmentByTag(WaterBreakdownFragment.TAG) != null;
        }

    }


    public void addWorkOutFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, workoutInProgressFragment, WorkoutInProgressFragment.TAG);
        // The workout fragment is put on the back stack, but onBackPressed never calls super, so
        // the system back button does not pop it.
        transaction.addToBackStack(WorkoutInProgressFragment.TAG);
        transaction.commit();
    }

    public void addWaterBreakFragment() {
        isWaterBreakdownFragmentVisible = true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add rather than replace keeps the workout fragment alive beneath the water break, with
        // its view and state intact.
        transaction.add(R.id.container, WaterBreakdownFragment.newInstance(), WaterBreakdownFragment.TAG);
        transaction.addToBackStack(WaterBreakdownFragment.TAG);
        // commitAllowingStateLoss does not throw when called after state has been saved; the cost
        // is that this transaction can be lost if the activity is then re-created.
        transaction.commitAllowingStateLoss();
        workoutInProgressFragment.onPauseClick();
    }

    public void popFragment() {
        isWaterBreakdownFragmentVisible = false;
        // popBackStack pops the top entry, which is the water break while the flag was true; the
        // pop runs asynchronously, after this method returns.
        getSupportFragmentManager().popBackStack();
        workoutInProgressFragment.onPauseClick();
    }

    @Override
    public void onBackPressed() {
        // Back neither finishes the activity nor pops a fragment: with the water break showing it
        // does nothing, and otherwise it only calls onPauseClick.
        if (!isWaterBreakdownFragmentVisible) {
            workoutInProgressFragment.onPauseClick();
        }
    }
}
