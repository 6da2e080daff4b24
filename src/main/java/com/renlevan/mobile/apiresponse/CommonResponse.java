/*
 * Success code and error text parsed on top of BaseResponse. A missing key leaves success at 0 and
 * error null.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

public class CommonResponse extends BaseResponse {

    @SerializedName("success")
    int success;

    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
