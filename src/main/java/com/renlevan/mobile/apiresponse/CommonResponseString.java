/*
 * The same success and error pair as CommonResponse, plus a text result. Each missing key leaves 0
 * or null.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

/**
 * "result" is text, e.g. the HTML of a page.
 */
public class CommonResponseString extends BaseResponse {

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
