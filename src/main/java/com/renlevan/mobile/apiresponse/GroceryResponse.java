/*
 * Maps the grocery list reply into success, error and a list of GroceryListObject from the result
 * array, with errorcode supplied by BaseResponse.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.GroceryListObject;

import java.util.ArrayList;

public class GroceryResponse extends BaseResponse{

    @SerializedName("success")
    int success;
    /**
     * Gson creates one GroceryListObject per array element, in order; the field stays null if
     * result is absent.
     */
    @SerializedName("result")
    ArrayList<GroceryListObject> groceryList;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Grocery list
     */
    public ArrayList<GroceryListObject> getGroceryList() {
        return groceryList;
    }

    public void setGroceryList(ArrayList<GroceryListObject> groceryList) {
        this.groceryList = groceryList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
