/*
 * Maps the equipment list reply: Gson reads success, error and the result array into a list of
 * EquipmentObject, with errorcode from BaseResponse. Callers check success and error before using
 * the list, which is null rather than empty if result is missing or null.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.EquipmentObject;

import java.util.ArrayList;

public class EquipmentListResponse extends BaseResponse {

    @SerializedName("success")
    int success;
    @SerializedName("result")
    ArrayList<EquipmentObject> equipmentObjectArrayList;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Equipment List object
     */
    public ArrayList<EquipmentObject> getEquipmentObjectArrayList() {
        return equipmentObjectArrayList;
    }

    public void setEquipmentObjectArrayList(ArrayList<EquipmentObject> equipmentObjectArrayList) {
        this.equipmentObjectArrayList = equipmentObjectArrayList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
