/*
 * Maps the exercise listing reply, whose result is a nested object rather than an array. Gson
 * builds an ExerciseResultObject, which in turn holds the workout day, a record count and a
 * CircuitResponse of five exercise lists. Success and error sit beside it at the top level.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

public class ExerciseListingResponse extends BaseResponse {
    @SerializedName("success")
    int success;
    @SerializedName("result")
    ExerciseResultObject exerciseResultObject  ;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Exercise result
     */
    public ExerciseResultObject getExerciseResultObject() {
        return exerciseResultObject;
    }

    public void setExerciseResultObject(ExerciseResultObject exerciseResultObject) {
        this.exerciseResultObject = exerciseResultObject;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
