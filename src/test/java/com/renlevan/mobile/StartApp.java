package com.renlevan.mobile;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): creates the application and the launcher activity as Android would, follows
 * the app to the screen it shows, prints that screen and its text, and draws it to target/start.png.
 * With -Dstart.user=EMAIL it first gives that user a paid subscription and an account (test code),
 * logs in through the screens, and then starts the app again, logged in. Not a test: surefire runs
 * it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user");
        if (user != null) {
            Host.logIn(user, "secret12").finish();
        }
        Activity screen = Host.start();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println(Host.text(screen));
        File png = new File("target/start.png");
        Host.png(screen, png);
        System.out.println("Drawn to " + png.getAbsolutePath());
    }
}
