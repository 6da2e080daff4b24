package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

/**
 * "result" is the file name of the new profile picture.
 */
public class UploadImageResponse extends BaseResponse {

    @SerializedName("success")
    int success;

    @SerializedName("result")
    String result;

    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
