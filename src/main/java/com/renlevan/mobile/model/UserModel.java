/*
 * Collects the new user's details screen by screen and is sent as the body of the sign-up and
 * subscription calls. It is Serializable, so it can travel between screens as an Intent extra.
 * Gson writes each field under its @SerializedName key, so those keys must match what the server
 * reads, whatever the Java field is called.
 */
package com.renlevan.mobile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user being signed up, filled screen by screen, and the body of the sign-up and subscription calls.
 */
public class UserModel implements Serializable {

    @SerializedName("name")
    String name;

    @SerializedName("emailAddress")
    String emailAddress;

    @SerializedName("password")
    String password;

    @SerializedName("facebookId")
    String facebookId;

    @SerializedName("gender")
    String gender;

    @SerializedName("foodPreferences")
    String foodPreferences;

    /**
     * The key is spelled "workOurDifficulty", the same as UserProfileObject's getter; correcting
     * the spelling on one side only would break the request.
     */
    @SerializedName("workOurDifficulty")
    String workOurDifficulty;

    @SerializedName("workoutPreference")
    String workoutPreference;

    @SerializedName("dob")
    String dob;

    /**
     * Tells the server where the app was obtained; it is set separately from the profile fields.
     */
    @SerializedName("downloadSource")
    String downloadSource;

    /**
     * The device's messaging token, which lets the server send push messages to this user.
     */
    @SerializedName("firebaseTokenId")
    String firebaseTokenId;

    @SerializedName("country")
    String country;

    /**
     * The three googlePurchase fields together describe one store subscription: the app's package,
     * the product id and the purchase token the server can use to check it.
     */
    @SerializedName("googlePurchase_packageName")
    String googlePurchase_packageName;

    @SerializedName("googlePurchase_subscriptionId")
    String googlePurchase_subscriptionId;

    @SerializedName("googlePurchase_token")
    String googlePurchase_token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFoodPreferences() {
        return foodPreferences;
    }

    public void setFoodPreferences(String foodPreferences) {
        this.foodPreferences = foodPreferences;
    }

    public String getWorkOurDifficulty() {
        return workOurDifficulty;
    }

    public void setWorkOurDifficulty(String workOurDifficulty) {
        this.workOurDifficulty = workOurDifficulty;
    }

    public String getWorkoutPreference() {
        return workoutPreference;
    }

    public void setWorkoutPreference(String workoutPreference) {
        this.workoutPreference = workoutPreference;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDownloadSource(String downloadSource) {
        this.downloadSource = downloadSource;
    }

    public void setFirebaseTokenId(String firebaseTokenId) {
        this.firebaseTokenId = firebaseTokenId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGooglePurchase_packageName(String googlePurchase_packageName) {
        this.googlePurchase_packageName = googlePurchase_packageName;
    }

    public void setGooglePurchase_subscriptionId(String googlePurchase_subscriptionId) {
        this.googlePurchase_subscriptionId = googlePurchase_subscriptionId;
    }

    public void setGooglePurchase_token(String googlePurchase_token) {
        this.googlePurchase_token = googlePurchase_token;
    }
}
