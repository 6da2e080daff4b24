/*
 * Describes one exercise: its id, name, description, circuit, preference, program type, order,
 * image flag and a list of ExerciseVideoObject entries, all filled by Gson from JSON. It is also
 * Parcelable, so it can pass through an Android Bundle or Intent. For that to work, writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. viewType sits outside
 * the JSON annotations and starts at 1.
 */
package com.renlevan.mobile.apientity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExerciseObject implements Parcelable {
    @SerializedName("exerciseId")
    int exerciseId;

    @SerializedName("exerciseName")
    String exerciseName;

    @SerializedName("description")
    String description;

    @SerializedName("circuit")
    String circuit;

    @SerializedName("workoutPreference")
    String workoutPreference;

    @SerializedName("programType")
    String programType;

    @SerializedName("workoutOrder")
    String workoutOrder;

    @SerializedName("exercisetype")
    ArrayList<ExerciseVideoObject> exercisetype;
    int viewType = 1;

    @SerializedName("exerciseImage")
    boolean exerciseImage;

    public ExerciseObject() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two reads would put,
     * for example, the name into description. Fields not carried in the parcel keep their defaults
     * in the copy: programType and exercisetype are null and viewType is 1.
     */
    public ExerciseObject(Parcel parcel) {
        exerciseId = parcel.readInt();
        exerciseName = parcel.readString();
        description = parcel.readString();
        circuit = parcel.readString();
        workoutPreference = parcel.readString();
        workoutOrder = parcel.readString();
        // Any nonzero byte reads as true. writeToParcel writes 1 for true and 0 for false, so true
        // comes back through the check 1 > 0.
        exerciseImage = parcel.readByte() > 0;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(exerciseId);
        dest.writeString(exerciseName);
        dest.writeString(description);
        dest.writeString(circuit);
        dest.writeString(workoutPreference);
        dest.writeString(workoutOrder);
        dest.writeByte(exerciseImage ? (byte) 1 : (byte) 0);
    }

    public static final Creator CREATOR = new Creator() {
        public ExerciseObject createFromParcel(Parcel in) {
            return new ExerciseObject(in);
        }

        public ExerciseObject[] newArray(int size) {
            return new ExerciseObject[size];
        }
    };

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isExerciseImage() {
        return exerciseImage;
    }

    public void setExerciseImage(boolean exerciseImage) {
        this.exerciseImage = exerciseImage;
    }

    public String getCircuit() {
        return circuit;
    }

    public void setCircuit(String circuit) {
        this.circuit = circuit;
    }

    public String getWorkoutPreference() {
        return workoutPreference;
    }

    public void setWorkoutPreference(String workoutPreference) {
        this.workoutPreference = workoutPreference;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getWorkoutOrder() {
        return workoutOrder;
    }

    public void setWorkoutOrder(String workoutOrder) {
        this.workoutOrder = workoutOrder;
    }

    public ArrayList<ExerciseVideoObject> getExercisetype() {
        return exercisetype;
    }

    public void setExercisetype(ArrayList<ExerciseVideoObject> exercisetype) {
        this.exercisetype = exercisetype;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
