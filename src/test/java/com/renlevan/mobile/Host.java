package com.renlevan.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.MainActivity;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.model.UserModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Does what Android does between the app's screens under Robolectric: creates the activities the
 * app starts, runs the main looper, and waits for replies that arrive on other threads (the
 * replacement server, Firebase).
 */
public final class Host {

    private Host() {
    }

    /** Starts the launcher activity as Android would and follows it to the first screen that stays. */
    public static Activity start() {
        launch(MainActivity.class, new Intent());
        return nextScreen();
    }

    /**
     * A subscribed user: pays in the store (test code) and creates the account on the server through
     * the app's own sign-up call, with the choices given (gender, foodPreferences code, difficulty,
     * gym or home), as Personalise and DownloadSource send them.
     */
    public static void account(String email, String password, String gender, String food, String difficulty, String place) throws IOException {
        Purchase purchase = TestStore.pay("com.renlevan.1month");
        UserModel user = new UserModel();
        user.setName("Mia Kovac");
        user.setEmailAddress(email);
        user.setPassword(password);
        user.setGender(gender);
        user.setFoodPreferences(food);
        user.setWorkOurDifficulty(difficulty);
        user.setWorkoutPreference(place);
        user.setDob("14/03/1994");
        user.setDownloadSource("Instagram");
        user.setCountry("Australia");
        user.setGooglePurchase_packageName(purchase.getPackageName());
        user.setGooglePurchase_subscriptionId(purchase.getSku());
        user.setGooglePurchase_token(purchase.getPurchaseToken());
        ServiceGenerator.createService(RenleVanService.class).callSignUpApi(user).execute();
    }

    /** A subscribed user (female, regular diet "8", beginner, at home) starts the app, logs in and reaches Home. */
    public static HomeActivity logIn(String email, String password) throws IOException {
        return logIn(email, password, "female", "8", "beginner", "home");
    }

    /** A subscribed user with these choices starts the app, logs in on the log-in screen and reaches Home. */
    public static HomeActivity logIn(String email, String password, String gender, String food, String difficulty, String place) throws IOException {
        account(email, password, gender, food, difficulty, place);
        Activity intro = start();
        intro.findViewById(R.id.loginBtn).performClick();
        Activity login = open(waitForStart(2000));
        ((EditText) login.findViewById(R.id.emailAddress)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return (HomeActivity) nextScreen();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity the app starts, creates it, and lets the ones it starts in turn follow. */
    public static Activity nextScreen() {
        Activity activity = null;
        while (true) {
            Intent intent = waitForStart(activity == null ? 10000 : 2500);
            if (intent == null) {
                if (activity == null) {
                    fail("no screen was started");
                }
                return activity;
            }
            activity = open(intent);
        }
    }

    /** Creates the activity of an intent the app started. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts every network of the device in the given state, as going offline or online does. */
    public static void network(NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(state);
        }
    }

    /** The next intent the app started, waiting up to timeoutMs (real time and looper time) for it. */
    public static Intent waitForStart(long timeoutMs) {
        final Intent[] next = new Intent[1];
        waitUntil(timeoutMs, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        if (!waitUntil(10000, condition)) {
            fail("timed out waiting");
        }
    }

    private static boolean waitUntil(long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** The text of every shown TextView (buttons and fields included), one per line. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window to a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
