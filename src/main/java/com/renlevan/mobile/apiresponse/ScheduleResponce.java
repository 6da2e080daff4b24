/*
 * Maps the schedule reply: Gson reads success and error and turns the result array into a list of
 * ScheduleObject, while BaseResponse contributes errorcode.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.ScheduleObject;

import java.util.ArrayList;

public class ScheduleResponce extends BaseResponse{

    @SerializedName("success")
    int success;
    /**
     * Holds one ScheduleObject per array element, in order; it is null rather than empty when
     * result is missing or null.
     */
    @SerializedName("result")
    ArrayList<ScheduleObject> scheduleObjectArrayList;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public ArrayList<ScheduleObject> getScheduleObjectArrayList() {
        return scheduleObjectArrayList;
    }

    public void setScheduleObjectArrayList(ArrayList<ScheduleObject> scheduleObjectArrayList) {
        this.scheduleObjectArrayList = scheduleObjectArrayList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
