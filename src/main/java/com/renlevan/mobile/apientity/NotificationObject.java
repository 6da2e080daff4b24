/*
 * One notification parsed from JSON, with title, description, image and a numeric time.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

/**
 * One notification; time is a Unix time in seconds.
 */
public class NotificationObject {

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    /**
     * Held as a long of seconds; multiply by 1000 for Java milliseconds, so 90 becomes 90000.
     */
    @SerializedName("time")
    long time;

    @SerializedName("image")
    String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }
}
