/*
 * Maps the food category reply: success, error and a result array that Gson turns into a list of
 * FoodCategoryObject, with errorcode inherited from BaseResponse.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.FoodCategoryObject;

import java.util.ArrayList;

public class FoodCategoryResponse extends BaseResponse {

    @SerializedName("success")
    int success;
    /**
     * Null, not empty, if the result key is missing or null, so callers that iterate need a null
     * check.
     */
    @SerializedName("result")
    ArrayList<FoodCategoryObject> categoryObjectArrayList;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Category Object List
     */
    public ArrayList<FoodCategoryObject> getCategoryObjectArrayList() {
        return categoryObjectArrayList;
    }

    public void setCategoryObjectArrayList(ArrayList<FoodCategoryObject> categoryObjectArrayList) {
        this.categoryObjectArrayList = categoryObjectArrayList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
