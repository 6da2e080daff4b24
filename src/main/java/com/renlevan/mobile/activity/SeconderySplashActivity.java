/*
 * Shows a splash layout, waits two seconds on a background thread, then opens the home screen for
 * a logged-in user or the intro screen otherwise, and closes itself.
 */
package com.renlevan.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renlevan.mobile.R;
import com.renlevan.mobile.splash.IntroActivity;

import infrastructure.AppComman;

public class SeconderySplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout_secondry);

        // The sleep runs on its own thread so the UI thread stays free while the splash is shown.
        Thread timerThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    // The stored login state decides which screen follows the splash.
                    if (AppComman.getInstance(SeconderySplashActivity.this).isUserLogIn()) {
                        startActivity(new Intent(SeconderySplashActivity.this, HomeActivity.class));

                    } else {
                        startActivity(new Intent(SeconderySplashActivity.this, IntroActivity.class));
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    // This also runs after an exception, so the splash closes even if no next
                    // screen was started.
                    finish();
                }
            }
        };
        timerThread.start();
    }
}
