/*
 * Maps the policies reply, whose result is a plain string rather than an object, into
 * policiesDetails alongside success and error, with errorcode through BaseResponse.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

public class PoliciesResponse extends BaseResponse {


    /**
     * Lets code build a reply by hand. Because it takes parameters, Gson does not call it when
     * parsing and sets the fields directly instead.
     */
    public PoliciesResponse(int success, String policiesDetails, String error) {
        this.success = success;
        this.policiesDetails = policiesDetails;
        this.error = error;
    }

    @SerializedName("success")
    int success;
    @SerializedName("result")
    String policiesDetails;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public  String getPoliciesDetails() {
        return policiesDetails;
    }

    public void setPoliciesDetails(String policiesDetails) {
        this.policiesDetails = policiesDetails;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
