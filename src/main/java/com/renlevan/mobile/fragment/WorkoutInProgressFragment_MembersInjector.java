/*
 * A Dagger members injector for the workout fragment: it holds a provider of
 * ViewModelProvider.Factory and, on injectMembers, writes the value it returns into the fragment's
 * viewModelFactory field. The fragment starts this through its app component in onCreate, before
 * it looks up its view model.
 */
package com.renlevan.mobile.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutInProgressFragment_MembersInjector implements MembersInjector<WorkoutInProgressFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WorkoutInProgressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutInProgressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WorkoutInProgressFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutInProgressFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WorkoutInProgressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it must stay visible within the package.
    instance.viewModelFactory = viewModelFactory;
  }
}
