// Stand-in for Splunk Mint (crash reporting, not served here): records that a session started;
// nothing is reported anywhere.
package com.splunk.mint;

import android.app.Application;

public class Mint {

    private static String apiKey;

    public static void initAndStartSession(Application application, String key) {
        apiKey = key;
    }
}
