/*
 * Profile fields mapped from JSON keys by @SerializedName. Most are read-only, but difficulty,
 * workout preference, food preferences and the subscription flag have setters, so the app can
 * change them in the stored copy without parsing again. Every field except cartCount is a string,
 * so flags such as pushNotification and isSubscribed are compared as text, not as booleans.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it; the app keeps it as JSON in AppComman.
 */
public class UserProfileObject {

    @SerializedName("userID")
    String userID;

    @SerializedName("name")
    String name;

    @SerializedName("emailAddress")
    String emailAddress;

    @SerializedName("gender")
    String gender;

    /**
     * An int, so a missing key parses to 0 rather than null.
     */
    @SerializedName("cartCount")
    int cartCount;

    /**
     * The key is spelt "workOurDifficulty", and the annotation must keep that exact spelling to
     * match the JSON.
     */
    @SerializedName("workOurDifficulty")
    String workOurDifficulty;

    @SerializedName("workoutPreference")
    String workoutPreference;

    @SerializedName("foodPreferences")
    String foodPreferences;

    @SerializedName("pushNotification")
    String pushNotification;

    @SerializedName("uniqueCode")
    String uniqueCode;

    @SerializedName("isSubscribed")
    String isSubscribed;

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getGender() {
        return gender;
    }

    public int getCartCount() {
        return cartCount;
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

    public String getFoodPreferences() {
        return foodPreferences;
    }

    public void setFoodPreferences(String foodPreferences) {
        this.foodPreferences = foodPreferences;
    }

    public String getPushNotification() {
        return pushNotification;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
