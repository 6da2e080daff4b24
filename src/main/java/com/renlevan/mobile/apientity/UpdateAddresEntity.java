/*
 * Carries an address update as ten strings (user ID, address ID, company, apt, street address,
 * state, city, zip, phone and country), which Gson writes under the keys in the annotations.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class UpdateAddresEntity {

    @SerializedName("userID")
    String userID;

    @SerializedName("addressID")
    String addressID;

    @SerializedName("companyName")
    String companyName;

    @SerializedName("apt")
    String apt;

    @SerializedName("address")
    String address;

    @SerializedName("state")
    String state;

    @SerializedName("city")
    String city;

    @SerializedName("zip")
    String zip;

    @SerializedName("phone")
    String phone;

    @SerializedName("country")
    String country;

    /**
     * There are no getters; Gson reads the fields directly by reflection, so this constructor is
     * the only way code outside this package sets them.
     */
    public UpdateAddresEntity(String userID, String addressID, String companyName, String apt, String address, String state, String city, String zip, String phone, String country) {
        this.userID = userID;
        this.addressID = addressID;
        this.companyName = companyName;
        this.apt = apt;
        this.address = address;
        this.state = state;
        this.city = city;
        this.zip = zip;
        this.phone = phone;
        this.country = country;
    }
}
