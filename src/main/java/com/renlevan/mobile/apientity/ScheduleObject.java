/*
 * Describes one schedule entry: day name, name, exercise name, id and two int flags, isCurrentDay
 * and isComplete, all filled by Gson.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class ScheduleObject {

    @SerializedName("dayName")
    String dayName;

    @SerializedName("name")
    String name;

    @SerializedName("excerciseName")
    String excerciseName;

    /**
     * An int rather than a boolean, so Gson expects a JSON number here and fails on true or false.
     * An absent key gives 0.
     */
    @SerializedName("isCurrentDay")
    int isCurrentDay;

    /**
     * The JSON key is id, so the exercise id is read from that key. It is a string, unlike the int
     * exerciseId in ExerciseObject.
     */
    @SerializedName("id")
    String exerciseId;

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    @SerializedName("isComplete")
    int isComplete;

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExcerciseName() {
        return excerciseName;
    }

    public void setExcerciseName(String excerciseName) {
        this.excerciseName = excerciseName;
    }

    public int getIsCurrentDay() {
        return isCurrentDay;
    }

    public void setIsCurrentDay(int isCurrentDay) {
        this.isCurrentDay = isCurrentDay;
    }
}
