/*
 * Maps the registration reply: the result object becomes a UserProfileObject, and a
 * user_access_token string is read beside success and error, with errorcode from BaseResponse.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.UserProfileObject;

public class RegistrationResponse extends BaseResponse {


    /**
     * Unlike the other replies here, success is a String, so comparisons must be made against text
     * rather than the int codes used elsewhere.
     */
    @SerializedName("success")
    String success;
    @SerializedName("result")
    UserProfileObject result;
    @SerializedName("error")
    String error;
    @SerializedName("user_access_token")
    String user_access_token;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public UserProfileObject getResult() {
        return result;
    }

    public void setResult(UserProfileObject result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


    public String getUser_access_token() {
        return user_access_token;
    }

    public void setUser_access_token(String user_access_token) {
        this.user_access_token = user_access_token;
    }
}
