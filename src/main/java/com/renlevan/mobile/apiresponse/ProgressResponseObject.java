/*
 * Holds progress data split into a before entry, an after entry and a list under the na key, all
 * parsed by Gson as ProgressObject. It does not extend BaseResponse. It implements Serializable,
 * so instances can go through Java serialization, which also requires ProgressObject to be
 * serializable.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgressResponseObject implements Serializable {

    @SerializedName("before")
    ProgressObject before;
    @SerializedName("after")
    ProgressObject after;
    @SerializedName("na")
    ArrayList<ProgressObject> na ;

    /**
     * Before object
     */
    public ProgressObject getBefore() {
        return before;
    }

    public void setBefore(ProgressObject before) {
        this.before = before;
    }

    /**
     * After object
     */
    public ProgressObject getAfter() {
        return after;
    }

    public void setAfter(ProgressObject after) {
        this.after = after;
    }

    /**
     * Na objects
     */
    public ArrayList<ProgressObject> getNa() {
        return na;
    }

    public void setNa(ArrayList<ProgressObject> na) {
        this.na = na;
    }
}
