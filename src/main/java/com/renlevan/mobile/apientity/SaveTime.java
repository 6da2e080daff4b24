/*
 * Pairs a day label with a long time value. It has no Gson annotations, so if Gson handles it, the
 * keys are the field names day and dayMilisecond.
 */
package com.renlevan.mobile.apientity;

public class SaveTime {
    String day;
    long dayMilisecond;

    public SaveTime(String day, long dayMilisecond) {
        this.day = day;
        this.dayMilisecond = dayMilisecond;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getDayMilisecond() {
        return dayMilisecond;
    }

    public void setDayMilisecond(long dayMilisecond) {
        this.dayMilisecond = dayMilisecond;
    }
}
