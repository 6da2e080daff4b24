/*
 * Describes one meal entry for a given day: ids, name, location, level, timings, snack preference,
 * order, image, description, ingredients and cooking time, all kept as strings. It has no
 * constructor, so Gson fills the fields through the implicit one and leaves a field null when its
 * key is missing.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class FoodListObject {


    @SerializedName("day")
    String day;


    @SerializedName("mealId")
    String mealId;

    @SerializedName("mealName")
    String mealName;

    @SerializedName("workOutLocation")
    String workOutLocation;


    @SerializedName("userLevel")
    String userLevel;

    @SerializedName("mealTimings")
    String mealTimings;

    @SerializedName("userPreferenceSnack")
    String userPreferenceSnack;

    /**
     * The JSON key servesorder differs from the field name, so this field is read from and written
     * to servesorder, not mealOrder.
     */
    @SerializedName("servesorder")
    String mealOrder;

    @SerializedName("mealImage")
    String mealImage;

    @SerializedName("description")
    String description;


    /**
     * A single string, not a list; if the JSON sends an array under this key, Gson fails with a
     * parse error rather than joining the items.
     */
    @SerializedName("ingredients")
    String ingredients;

    /**
     * Kept as a string, so any number in it must be parsed by the caller, and a non-numeric value
     * arrives unchanged.
     */
    @SerializedName("timeToCook")
    String timeToCook;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }


    public String getMealId() {
        return mealId;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getWorkOutLocation() {
        return workOutLocation;
    }

    public void setWorkOutLocation(String workOutLocation) {
        this.workOutLocation = workOutLocation;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getMealTimings() {
        return mealTimings;
    }

    public void setMealTimings(String mealTimings) {
        this.mealTimings = mealTimings;
    }

    public String getUserPreferenceSnack() {
        return userPreferenceSnack;
    }

    public void setUserPreferenceSnack(String userPreferenceSnack) {
        this.userPreferenceSnack = userPreferenceSnack;
    }

    public String getMealOrder() {
        return mealOrder;
    }

    public void setMealOrder(String mealOrder) {
        this.mealOrder = mealOrder;
    }

    public String getMealImage() {
        return mealImage;
    }

    public void setMealImage(String mealImage) {
        this.mealImage = mealImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getTimeToCook() {
        return timeToCook;
    }

    public void setTimeToCook(String timeToCook) {
        this.timeToCook = timeToCook;
    }
}
