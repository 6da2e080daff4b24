package com.renlevan.mobile.scopes;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renlevan.mobile.viewmodel.WorkoutInProgressViewModelImpl;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * The only view model the app injects is the workout in progress, so the factory makes it for
     * every class asked.
     */
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(final Provider<WorkoutInProgressViewModelImpl> viewModelProvider) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) viewModelProvider.get();
            }
        };
    }
}
