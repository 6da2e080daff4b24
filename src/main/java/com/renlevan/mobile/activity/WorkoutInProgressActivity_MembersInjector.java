/*
 * Dagger members injector that sets WorkoutInProgressActivity's viewModelFactory field from a
 * provider. injectMembers takes a value from the provider on each call and passes it to the static
 * setter. That setter assigns the field directly from this package, so the field cannot be
 * private.
 */
package com.renlevan.mobile.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutInProgressActivity_MembersInjector implements MembersInjector<WorkoutInProgressActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WorkoutInProgressActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WorkoutInProgressActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WorkoutInProgressActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WorkoutInProgressActivity instance) {
        // The provider is asked once per injected instance.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(WorkoutInProgressActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
