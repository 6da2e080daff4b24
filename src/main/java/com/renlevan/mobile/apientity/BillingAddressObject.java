/*
 * Holds a list of AddressObject entries under the JSON key billingAddress, plus a shipping value
 * kept as a string. It has no constructor, so Gson fills the fields, and any absent key leaves its
 * field null.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillingAddressObject {

    @SerializedName("billingAddress")
    ArrayList<AddressObject> addressObjectArrayList;

    @SerializedName("shipping")
    String shipping;

    public ArrayList<AddressObject> getAddressObjectArrayList() {
        return addressObjectArrayList;
    }

    public void setAddressObjectArrayList(ArrayList<AddressObject> addressObjectArrayList) {
        this.addressObjectArrayList = addressObjectArrayList;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }
}
