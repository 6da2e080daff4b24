/*
 * Login request body. Several field names differ from their JSON keys (email is sent as
 * "emailAddress", firebaseToken as "firebaseTokenId"), so fields can be renamed safely, but
 * editing an annotation changes what is sent.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class LoginEntity {

    @SerializedName("emailAddress")
    String email;

    @SerializedName("password")
    String password;

    @SerializedName("firebaseTokenId")
    String firebaseToken;

    @SerializedName("deviceType")
    String deviceType;

    @SerializedName("country")
    String country;

    public LoginEntity(String email, String password, String firebaseToken, String deviceType, String country) {
        this.email = email;
        this.password = password;
        this.firebaseToken = firebaseToken;
        this.deviceType = deviceType;
        this.country = country;
    }
}
