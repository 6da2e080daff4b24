/*
 * Holds a list of ProductObject entries under productList, a list of AddressObject entries under
 * addressList and a shipping amount, all filled by Gson.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCardObject {

    @SerializedName("productList")
    ArrayList<ProductObject> productListObjectArrayList;

    @SerializedName("addressList")
    ArrayList<AddressObject> addressObjectArrayList;

    /**
     * A float, so an absent key leaves 0.0, and an amount such as 4.99 is held only to float
     * precision, about seven significant digits.
     */
    @SerializedName("shipping")
    float shipping;

    public ArrayList<ProductObject> getProductListObjectArrayList() {
        return productListObjectArrayList;
    }

    public void setProductListObjectArrayList(ArrayList<ProductObject> productListObjectArrayList) {
        this.productListObjectArrayList = productListObjectArrayList;
    }

    public ArrayList<AddressObject> getAddressObjectArrayList() {
        return addressObjectArrayList;
    }

    public void setAddressObjectArrayList(ArrayList<AddressObject> addressObjectArrayList) {
        this.addressObjectArrayList = addressObjectArrayList;
    }

    public float getShipping() {
        return shipping;
    }

    public void setShipping(float shipping) {
        this.shipping = shipping;
    }
}
