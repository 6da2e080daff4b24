package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One progress photo; image is its file name under the progress media base.
 */
public class ProgressObject implements Serializable {

    @SerializedName("photo_id")
    String photoId;

    @SerializedName("image")
    String image;

    @SerializedName("week")
    String week;

    @SerializedName("weight")
    String weight;

    public String getPhotoId() {
        return photoId;
    }

    public String getImage() {
        return image;
    }

    public String getWeek() {
        return week;
    }

    public String getWeight() {
        return weight;
    }
}
