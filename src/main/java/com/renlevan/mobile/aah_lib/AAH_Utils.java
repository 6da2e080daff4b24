/*
 * Maps video URLs to the absolute paths of their downloaded files in the default shared
 * preferences. It also checks whether a network is connected. The preferences object is created on
 * first use from whichever context arrives first.
 */
package com.renlevan.mobile.aah_lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * Keeps the local paths of downloaded videos in the shared preferences
 */
public class AAH_Utils {
    private static SharedPreferences sharedPrefs;

    protected static void initialize(Context context) {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns null when the key has no entry.
     */
    public static String getString(Context context, String key) {
        if(sharedPrefs == null) {
            initialize(context);
        }
        return sharedPrefs.getString(key, null);
    }

    protected static void saveString(Context context, String key, String data) {
        if(sharedPrefs == null) {
            initialize(context);
        }
        // apply updates the in-memory map at once, so a following getString sees the value even
        // before the disk write ends.
        sharedPrefs.edit().putString(key, data).apply();
    }

    protected static void remove(Context context, String key) {
        if(sharedPrefs == null) {
            initialize(context);
        }
        sharedPrefs.edit().remove(key).apply();
    }

    public static boolean isVideoDownloaded(Context context, String url) {
        // Tests only that an entry exists, not that the file is still on disk.
        return getString(context, url) != null;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }
}
