/*
 * One piece of equipment read from JSON, with its name and image value. It exposes getters only,
 * so it is read-only after parsing.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class EquipmentObject {

    @SerializedName("equipmentName")
    String equipmentName;

    @SerializedName("equipmentImage")
    String equipmentImage;

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getEquipmentImage() {
        return equipmentImage;
    }
}
