package com.renlevan.mobile.apiresponse;

import com.renlevan.mobile.apientity.UserProfileObject;

public class ResponsePersonalise extends BaseResponse{

    private int success;
    private UserProfileObject result;
    private String error;
    /**
     * Public, unlike the other fields, so it can also be set directly without the setter.
     */
    public String user_access_token;
    /**
     * Return success code from API
     */
    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * User Profile object. Contains basic information of users
     */
    public UserProfileObject getResult() {
        return result;
    }

    public void setResult(UserProfileObject result) {
        this.result = result;
    }

    /**
     * Returns error code from API
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * User access token for api use
     */
    public String getUser_access_token() {
        return user_access_token;
    }

    public void setUser_access_token(String user_access_token) {
        this.user_access_token = user_access_token;
    }
}
