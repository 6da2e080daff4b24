/*
 * Success code, error text and a result that is a single ProgressResponseObject, not a list. A
 * missing key leaves success at 0 and the others null.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Every progress endpoint answers with all of the user's photos.
 */
public class ProgressResponse extends BaseResponse {

    @SerializedName("success")
    int success;

    @SerializedName("result")
    ProgressResponseObject result;

    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public ProgressResponseObject getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
