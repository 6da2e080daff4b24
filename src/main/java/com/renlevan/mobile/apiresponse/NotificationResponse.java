/*
 * Maps the notification reply: Gson sets success and error and turns the result array into a list
 * of NotificationObject, while errorcode arrives through BaseResponse. An empty array yields an
 * empty list, but a missing or null result leaves the field null.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.NotificationObject;

import java.util.ArrayList;

public class NotificationResponse extends BaseResponse {


    /**
     * Stays 0 when the success key is missing.
     */
    @SerializedName("success")
    int success;
    @SerializedName("result")
    ArrayList<NotificationObject> notificationObjectArrayList;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Notify object
     */
    public ArrayList<NotificationObject> getNotificationObjectArrayList() {
        return notificationObjectArrayList;
    }

    public void setNotificationObjectArrayList(ArrayList<NotificationObject> notificationObjectArrayList) {
        this.notificationObjectArrayList = notificationObjectArrayList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
