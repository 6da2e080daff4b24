/*
 * Wraps a Retrofit callback so each response with a body is checked for a top-level errorcode
 * field before the caller sees it. Codes 401 and 402 end the session through the owning activity
 * and are not passed on; any other code, a body without the field, or a transport failure reaches
 * the wrapped callback unchanged.
 */
package com.renlevan.mobile.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlevan.mobile.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RetrofitCallback<T> implements Callback<T> {

    private static final String TAG = "RetrofitCallback";
    private Context mContext;
    private final Callback<T>  mCallback;

    public RetrofitCallback(Context context, Callback<T> callback){
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A null body, which includes Retrofit's non-2xx responses, reaches the wrapped callback's
        // onFailure as an HttpException.
        if (response.body() != null) {

            Gson gson = new Gson();
            // Serializing the typed body back to JSON and parsing it as a tree lets one check read
            // errorcode whatever T is.
            JsonElement element = gson.fromJson(new Gson().toJson(response.body()), JsonElement.class);

            JsonObject jsonObj = element.getAsJsonObject();

            if (jsonObj != null && jsonObj.has("errorcode"))
            {
                int responseCode = jsonObj.get("errorcode").getAsInt();

                // For 401 and 402 the wrapped callback gets neither onResponse nor onFailure, so
                // any cleanup it does there is skipped; mContext must be a BaseActivity or the
                // cast throws ClassCastException.
                if (responseCode == 401) {

                    ((BaseActivity)mContext).sessionTerminate("Your session has been expired. Please login again.");
                    Log.e("Invalid Token", "Token is not valid");

                } else if (responseCode == 402) {

                    ((BaseActivity)mContext).sessionTerminate("Your session has been expired. Please login again.");
                    Log.e("Token expired", "Token is expired");

                } else {

                    mCallback.onResponse(call,response);
                }

            } else {

                mCallback.onResponse(call,response);
            }
        } else {

            mCallback.onFailure(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        mCallback.onFailure(call,t);
    }
}
