/*
 * Implements AppComponent directly. The builder must be given an AppModule before build(). Each
 * inject call then asks that module for a view model factory backed by
 * WorkoutInProgressViewModelImpl_Factory, and hands the factory to the members injector of the
 * activity or fragment.
 */
package com.renlevan.mobile.scopes;

import androidx.lifecycle.ViewModelProvider;

import com.renlevan.mobile.activity.WorkoutInProgressActivity;
import com.renlevan.mobile.activity.WorkoutInProgressActivity_MembersInjector;
import com.renlevan.mobile.fragment.WorkoutInProgressFragment;
import com.renlevan.mobile.fragment.WorkoutInProgressFragment_MembersInjector;
import com.renlevan.mobile.viewmodel.WorkoutInProgressViewModelImpl_Factory;

import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates, since no annotation processor runs in this build. Each
 * injection gets a new factory, and each factory call a new view model.
 */
public final class DaggerAppComponent implements AppComponent {
    private final AppModule appModule;

    private DaggerAppComponent(AppModule appModule) {
        this.appModule = appModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Made on every call and never stored, so the component holds nothing but the module.
     */
    private ViewModelProvider.Factory getViewModelFactory() {
        return appModule.provideViewModelFactory(WorkoutInProgressViewModelImpl_Factory.create());
    }

    @Override
    public void inject(WorkoutInProgressActivity activity) {
        WorkoutInProgressActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
    }

    @Override
    public void inject(WorkoutInProgressFragment fragment) {
        WorkoutInProgressFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null module fails here, at the setter, before build is reached.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws when appModule() was never called: the module takes an Application, so it
            // cannot be created here without one.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
