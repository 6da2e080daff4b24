/*
 * Pairs a user ID with a list of UpdateProductObject entries, which Gson writes as a JSON array
 * under the key data.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class updatePrductEntity {

    @SerializedName("userID")
    String userID;

    @SerializedName("data")
    ArrayList<UpdateProductObject> updateProductObjectArrayList;

    /**
     * Keeps the caller's list itself, not a copy, so items added or removed afterwards change what
     * gets serialized.
     */
    public updatePrductEntity(String userID, ArrayList<UpdateProductObject> updateProductObjectArrayList) {
        this.userID = userID;
        this.updateProductObjectArrayList = updateProductObjectArrayList;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public ArrayList<UpdateProductObject> getUpdateProductObjectArrayList() {
        return updateProductObjectArrayList;
    }

    public void setUpdateProductObjectArrayList(ArrayList<UpdateProductObject> updateProductObjectArrayList) {
        this.updateProductObjectArrayList = updateProductObjectArrayList;
    }
}
