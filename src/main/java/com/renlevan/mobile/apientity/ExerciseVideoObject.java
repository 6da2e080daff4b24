/*
 * Holds one media entry of an exercise: format, format value, help text, video link and image URL
 * from JSON, plus a circuit id and a category name. It is Parcelable, and the parcel carries all
 * seven strings, so a copy rebuilt from a parcel matches the original field for field.
 */
package com.renlevan.mobile.apientity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExerciseVideoObject implements Parcelable {
    @SerializedName("whichformat")
    String whichformat;

    @SerializedName("whichformatvalue")
    String whichformatvalue;

    @SerializedName("helptext")
    String helptext;

    @SerializedName("videolink")
    String videolink;

    @SerializedName("imgurl")
    String imgurl;


    String curcuitId;
    String curcuitCategoryName;

    /**
     * Reads the seven strings in the order writeToParcel writes them, with curcuitCategoryName
     * before curcuitId. Both methods must change together, or values land in the wrong fields.
     */
    public ExerciseVideoObject(Parcel in) {
        whichformat = in.readString();
        whichformatvalue = in.readString();
        helptext = in.readString();
        videolink = in.readString();
        imgurl = in.readString();
        curcuitCategoryName = in.readString();
        curcuitId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(whichformat);
        dest.writeString(whichformatvalue);
        dest.writeString(helptext);
        dest.writeString(videolink);
        dest.writeString(imgurl);
        dest.writeString(curcuitCategoryName);
        dest.writeString(curcuitId);
    }

    /**
     * Lets Android rebuild instances from a parcel. newArray returns a typed array of the
     * requested size whose slots start as null.
     */
    public static final Creator CREATOR = new Creator() {
        public ExerciseVideoObject createFromParcel(Parcel in) {
            return new ExerciseVideoObject(in);
        }

        public ExerciseVideoObject[] newArray(int size) {
            return new ExerciseVideoObject[size];
        }
    };

    public String getCurcuitId() {
        return curcuitId;
    }

    public void setCurcuitId(String curcuitId) {
        this.curcuitId = curcuitId;
    }

    public String getCurcuitCategoryName() {
        return curcuitCategoryName;
    }

    public void setCurcuitCategoryName(String curcuitCategoryName) {
        this.curcuitCategoryName = curcuitCategoryName;
    }

    public String getWhichformat() {
        return whichformat;
    }

    public void setWhichformat(String whichformat) {
        this.whichformat = whichformat;
    }

    public String getWhichformatvalue() {
        return whichformatvalue;
    }

    public void setWhichformatvalue(String whichformatvalue) {
        this.whichformatvalue = whichformatvalue;
    }

    public String getHelptext() {
        return helptext;
    }

    public void setHelptext(String helptext) {
        this.helptext = helptext;
    }

    public String getVideolink() {
        return videolink;
    }

    public void setVideolink(String videolink) {
        this.videolink = videolink;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
