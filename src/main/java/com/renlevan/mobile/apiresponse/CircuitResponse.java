/*
 * Maps one circuit object with five fixed slots, each a list of ExerciseObject read from the keys
 * "circuit 1" to "circuit 5". It appears nested as the circuit field of ExerciseResultObject
 * rather than as a top-level reply. Because it extends BaseResponse, an errorcode key inside the
 * nested object is also read.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.ExerciseObject;

import java.util.ArrayList;

public class CircuitResponse extends BaseResponse {

    /**
     * The JSON keys contain a space, so this annotation is required because the field name alone
     * would not match. A missing circuit leaves its list null, and keys beyond circuit 5 have no
     * field, so Gson skips them.
     */
    @SerializedName("circuit 1")
    ArrayList<ExerciseObject> circuit1;
    @SerializedName("circuit 2")
    ArrayList<ExerciseObject> circuit2;
    @SerializedName("circuit 3")
    ArrayList<ExerciseObject> circuit3;
    @SerializedName("circuit 4")
    ArrayList<ExerciseObject> circuit4;
    @SerializedName("circuit 5")
    ArrayList<ExerciseObject> circuit5;

    /**
     * Exercises of circuit 1
     */
    public ArrayList<ExerciseObject> getCircuit1() {
        return circuit1;
    }

    public void setCircuit1(ArrayList<ExerciseObject> circuit1) {
        this.circuit1 = circuit1;
    }

    /**
     * Exercises of circuit 2
     */
    public ArrayList<ExerciseObject> getCircuit2() {
        return circuit2;
    }

    public void setCircuit2(ArrayList<ExerciseObject> circuit2) {
        this.circuit2 = circuit2;
    }

    /**
     * Exercises of circuit 3
     */
    public ArrayList<ExerciseObject> getCircuit3() {
        return circuit3;
    }

    public void setCircuit3(ArrayList<ExerciseObject> circuit3) {
        this.circuit3 = circuit3;
    }

    /**
     * Exercises of circuit 4
     */
    public ArrayList<ExerciseObject> getCircuit4() {
        return circuit4;
    }

    public void setCircuit4(ArrayList<ExerciseObject> circuit4) {
        this.circuit4 = circuit4;
    }

    /**
     * Exercises of circuit 5
     */
    public ArrayList<ExerciseObject> getCircuit5() {
        return circuit5;
    }

    public void setCircuit5(ArrayList<ExerciseObject> circuit5) {
        this.circuit5 = circuit5;
    }
}
