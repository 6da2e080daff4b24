/*
 * Declares the singleton Dagger component built from AppModule that fills the injected fields of
 * the workout-in-progress activity and fragment.
 */
package com.renlevan.mobile.scopes;

import com.renlevan.mobile.activity.WorkoutInProgressActivity;
import com.renlevan.mobile.fragment.WorkoutInProgressFragment;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(WorkoutInProgressActivity activity);

    void inject(WorkoutInProgressFragment fragment);
}
