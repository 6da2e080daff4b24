/*
 * One grocery list row read from JSON. Only the tick can be changed after parsing.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

/**
 * One grocery item; "isChecked" is the tick the user sets on the list.
 */
public class GroceryItemsListed {

    @SerializedName("name")
    String name;

    /**
     * Quantity and weight are kept as text, so they must be parsed before any arithmetic.
     */
    @SerializedName("quantity")
    String quantity;

    @SerializedName("weight")
    String weight;

    /**
     * A missing "isChecked" key leaves this false. setChecked changes only this object's field.
     */
    @SerializedName("isChecked")
    boolean checked;

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
