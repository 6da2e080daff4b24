/*
 * Holds the result body of ExerciseListingResponse: the workoutday string, the foundrecords count
 * and the circuit object, which Gson parses as a CircuitResponse with its five exercise lists.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

public class ExerciseResultObject {

    @SerializedName("workoutday")
    String workoutday;
    /**
     * Comes from the server as sent; nothing here checks it against the sizes of the circuit
     * lists.
     */
    @SerializedName("foundrecords")
    int foundrecords;
    @SerializedName("circuit")
    CircuitResponse circuit;

    public String getWorkoutday() {
        return workoutday;
    }

    public void setWorkoutday(String workoutday) {
        this.workoutday = workoutday;
    }

    public int getFoundrecords() {
        return foundrecords;
    }

    public void setFoundrecords(int foundrecords) {
        this.foundrecords = foundrecords;
    }

    public CircuitResponse getCircuit() {
        return circuit;
    }

    public void setCircuit(CircuitResponse circuit) {
        this.circuit = circuit;
    }
}
