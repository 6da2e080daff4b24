/*
 * Holds the errorcode JSON field, which Gson fills for every response class that extends this one,
 * alongside that class's own fields.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("errorcode")
    String errorcode;

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }
}
