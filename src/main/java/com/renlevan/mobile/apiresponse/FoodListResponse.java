/*
 * Maps the food list reply into success, error and a list of FoodListObject read from the result
 * array, with errorcode taken through BaseResponse. Gson leaves success at 0 and the list null
 * when their keys are absent.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.FoodListObject;

import java.util.ArrayList;

public class FoodListResponse extends BaseResponse {

    @SerializedName("success")
    int success;
    @SerializedName("result")
    ArrayList<FoodListObject> foodListObjects;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Food List Object
     */
    public ArrayList<FoodListObject> getFoodListObjects() {
        return foodListObjects;
    }

    public void setFoodListObjects(ArrayList<FoodListObject> foodListObjects) {
        this.foodListObjects = foodListObjects;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
