package com.renlevan.mobile.musicplayer;

import java.util.Locale;

/**
 * Time helpers of the device music player: the time labels and the seek bar's 0..100 scale.
 */
public class Utilities {

    /**
     * 185000 ms gives "3:05" and 3725000 ms gives "1:02:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        long seconds = milliseconds / 1000;
        if (seconds >= 3600)
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The share of the track already played, 0..100; 0 while the length is not known.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        return totalDuration > 0 ? (int) (currentDuration * 100 / totalDuration) : 0;
    }

    /**
     * The position in ms that a 0..100 progress stands for within totalDuration.
     */
    public int progressToTimer(int progress, int totalDuration) {
        return (int) ((long) totalDuration * progress / 100);
    }
}
