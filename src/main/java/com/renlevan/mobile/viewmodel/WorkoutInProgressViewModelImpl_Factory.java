/*
 * Supplies WorkoutInProgressViewModelImpl instances for Dagger. create() always returns the one
 * shared factory, while get(), provideInstance() and newWorkoutInProgressViewModelImpl() each
 * build a fresh view model with the no-argument constructor.
 */
package com.renlevan.mobile.viewmodel;

import dagger.internal.Factory;

public final class WorkoutInProgressViewModelImpl_Factory implements Factory<WorkoutInProgressViewModelImpl> {
  private static final WorkoutInProgressViewModelImpl_Factory INSTANCE = new WorkoutInProgressViewModelImpl_Factory();

  @Override
  public WorkoutInProgressViewModelImpl get() {
    return provideInstance();
  }

  public static WorkoutInProgressViewModelImpl provideInstance() {
    return new WorkoutInProgressViewModelImpl();
  }

  public static WorkoutInProgressViewModelImpl_Factory create() {
    return INSTANCE;
  }

  public static WorkoutInProgressViewModelImpl newWorkoutInProgressViewModelImpl() {
    return new WorkoutInProgressViewModelImpl();
  }
}
