package com.renlevan.mobile.api;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A callback for calls nobody waits on: a failed call is sent again, up to TOTAL_RETRIES times,
 * and then dropped. Subclasses handle the response only.
 */
public abstract class CallbackWithRetry<T> implements Callback<T> {

    private static final String TAG = "CallbackWithRetry";
    private static final int TOTAL_RETRIES = 3;
    private int retryCount = 0;

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e(TAG, t.toString());
        if (retryCount++ < TOTAL_RETRIES) {
            call.clone().enqueue(this);
        }
    }
}
