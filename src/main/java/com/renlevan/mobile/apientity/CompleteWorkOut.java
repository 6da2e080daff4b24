package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of users/workoutComplete/; workoutID is the day name of the finished workout.
 */
public class CompleteWorkOut {

    @SerializedName("userID")
    String userID;

    @SerializedName("workoutID")
    String workoutID;

    @SerializedName("time")
    String time;

    @SerializedName("status")
    String status;

    public CompleteWorkOut(String userID, String workoutID, String time, String status) {
        this.userID = userID;
        this.workoutID = workoutID;
        this.time = time;
        this.status = status;
    }
}
