/*
 * Describes one grocery category: its numeric id, name and image, plus the list of
 * GroceryItemsListed entries under the key itemsListed, all filled by Gson.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroceryListObject {

    /**
     * An int, so an absent key reads as 0, which cannot be told apart from a real category id of
     * 0.
     */
    @SerializedName("groceryCatID")
    int groceryCatID;

    @SerializedName("groceryCategoryName")
    String groceryCategoryName;

    @SerializedName("image")
    String image;

    /**
     * Null when the JSON has no itemsListed key and empty when it sends an empty array, so code
     * that iterates over it must handle null.
     */
    @SerializedName("itemsListed")
    ArrayList<GroceryItemsListed> groceryItemsListeds;

    public int getGroceryCatID() {
        return groceryCatID;
    }

    public void setGroceryCatID(int groceryCatID) {
        this.groceryCatID = groceryCatID;
    }

    public String getGroceryCategoryName() {
        return groceryCategoryName;
    }

    public void setGroceryCategoryName(String groceryCategoryName) {
        this.groceryCategoryName = groceryCategoryName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<GroceryItemsListed> getGroceryItemsListeds() {
        return groceryItemsListeds;
    }

    public void setGroceryItemsListeds(ArrayList<GroceryItemsListed> groceryItemsListeds) {
        this.groceryItemsListeds = groceryItemsListeds;
    }
}
