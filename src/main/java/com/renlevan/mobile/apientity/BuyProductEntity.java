/*
 * Bundles a purchase: a user ID, a language, a list of ProductEntity items, an address object
 * under the key billing and a PaymentObject under the key payment. Gson writes each field under
 * its @SerializedName key, so the list and the nested objects become nested JSON.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BuyProductEntity {

    @SerializedName("userID")
    String userID;

    @SerializedName("language")
    String language;

    /**
     * The list is stored by reference, so changes the caller makes to it later show up when this
     * object is serialized.
     */
    @SerializedName("product")
    ArrayList<ProductEntity> productEntityArrayList;

    /**
     * The field shares its name with its type, so in the constructor and the setter the bare name
     * CreateAddressObject refers to this field, which is why those lines assign it without this.
     */
    @SerializedName("billing")
    CreateAddressObject CreateAddressObject;

    @SerializedName("payment")
    PaymentObject paymentObject;

    public BuyProductEntity(String userID, String language, ArrayList<ProductEntity> productEntityArrayList, com.renlevan.mobile.apientity.CreateAddressObject createAddressObject, PaymentObject paymentObject) {
        this.userID = userID;
        this.language = language;
        this.productEntityArrayList = productEntityArrayList;
        CreateAddressObject = createAddressObject;
        this.paymentObject = paymentObject;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public ArrayList<ProductEntity> getProductEntityArrayList() {
        return productEntityArrayList;
    }

    public void setProductEntityArrayList(ArrayList<ProductEntity> productEntityArrayList) {
        this.productEntityArrayList = productEntityArrayList;
    }

    public com.renlevan.mobile.apientity.CreateAddressObject getCreateAddressObject() {
        return CreateAddressObject;
    }

    public void setCreateAddressObject(com.renlevan.mobile.apientity.CreateAddressObject createAddressObject) {
        CreateAddressObject = createAddressObject;
    }

    public PaymentObject getPaymentObject() {
        return paymentObject;
    }

    public void setPaymentObject(PaymentObject paymentObject) {
        this.paymentObject = paymentObject;
    }
}
