/*
 * Walks the subscription screens from the app's start through Robolectric. Signing up leads to the
 * paywall, a test store marks products paid, and the tests check which screen opens next, what
 * lands in AppComman preferences and what the server holds. signUpToPaywall, tap and pickBirthday
 * are the shared steps, and each click is followed by a call to Host.waitFor before the next
 * check. The notification flag is a static field set on the notification path, so it is reset
 * after every test. The last two tests call CurrencyUtils and AppUtils directly rather than
 * through screens.
 */
package com.renlevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;
import com.renlevan.mobile.activity.CongratulationsActivity;
import com.renlevan.mobile.activity.DiscountSubscriptionActivity;
import com.renlevan.mobile.activity.DownloadSourceActivity;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.NewSubscriptionActivity;
import com.renlevan.mobile.activity.PersonaliseActivity;
import com.renlevan.mobile.activity.PersonaliseUpdateActivity;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.LoginEntity;
import com.renlevan.mobile.apientity.UserProfileObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import infrastructure.AppComman;
import infrastructure.AppUtils;
import infrastructure.CurrencyUtils;
import infrastructure.MyPreference;

/** Jobs B1-B6: paywall, purchase check, discount reminder, personalise, preferences, rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {

    /**
     * AppComman.isFromNotification is static, so its value would carry into the next test run in
     * the same class loader. b3 opens a screen from a notification, so without this reset a later
     * test could start as if it had come from one.
     */
    @After
    public void notFromNotification() {
        AppComman.isFromNotification = false;
    }

    /** From the start: Intro, sign up with a free email, and the paywall that follows. */
    private static Activity signUpToPaywall(String email) {
        // The sign-up button on the first screen starts the next screen; its intent comes back
        // from Host.waitForStart and Host.open brings it up.
        Activity intro = Host.start();
        intro.findViewById(R.id.signBtn).performClick();
        Activity signUp = Host.open(Host.waitForStart(2000));
        ((EditText) signUp.findViewById(R.id.et_name)).setText("Ana Lind");
        ((EditText) signUp.findViewById(R.id.emailAddress)).setText(email);
        ((EditText) signUp.findViewById(R.id.password)).setText("secret12");
        // Submitting the form creates the account on the replacement server, and the paywall comes
        // next.
        signUp.findViewById(R.id.signBtn).performClick();
        Activity paywall = Host.nextScreen();
        // The wait holds until the weekly prices are in the screen's text, so callers can read
        // them at once.
        Host.waitFor(() -> Host.text(paywall).contains("WEEK"));
        return paywall;
    }

    /**
     * Clicks each id in the given order. Host.waitFor gets a condition that is already true, so it
     * only serves as a pause after each click, letting what the click posted take effect before
     * the next one.
     */
    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            Host.waitFor(() -> true);
        }
    }

    /**
     * DatePickerDialog counts months from 0, so month index 2 is March; picking 1990 gives
     * "1990-03-05" in b4. The positive button applies the date as a user's OK would.
     */
    private static void pickBirthday(Activity activity, int year) {
        tap(activity, R.id.edit_text_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> true);
    }

    @Test
    public void b1PaywallShowsStorePricesStaysUnpaidAndGoesOnToPersonaliseWhenPaid() {
        Activity paywall = signUpToPaywall("ana@mail.example.com");
        assertTrue(paywall instanceof NewSubscriptionActivity);
        String text = Host.text(paywall);
        // The greeting uses only the first name of "Ana Lind".
        assertTrue(text, text.contains("Hello Ana!") && text.contains("$19.99") && text.contains("$59.99"));
        // The expected weekly figures match 19.99 × 12 / 52 ≈ 4.61 and 59.99 / 52 ≈ 1.15.
        assertTrue(text.contains("US$4.61 / WEEK") && text.contains("US$1.15 / WEEK"));

        tap(paywall, R.id.rl_yearly);
        assertTrue(paywall.findViewById(R.id.rl_yearly).isSelected());
        // A tap on the yearly plan only selects it. No screen starts within 2 s and the paywall
        // stays open, so nothing moves on without a purchase.
        assertNull(Host.waitForStart(2000));
        assertFalse(paywall.isFinishing());

        // The purchase goes through the paywall's own billing manager. The token saved in
        // preferences, the owned flag and the acknowledgement are all checked before Personalise
        // is expected to open.
        Purchase purchase = TestStore.paid(((NewSubscriptionActivity) paywall).getBillingManager(), "12monthoffer_alarm");
        assertEquals(purchase.getPurchaseToken(), AppComman.getInstance(paywall).getString(MyPreference.inAppPurchaseToken));
        assertTrue(AppComman.getInstance(paywall).isItemOwned() && TestStore.acknowledged(purchase));
        assertTrue(Host.nextScreen() instanceof PersonaliseActivity);
    }

    @Test
    public void b2HomeReportsAnOwnedSubscriptionOnceADayAndOpensThePaywallWhenNothingIsOwned() throws Exception {
        HomeActivity home = Host.logIn("mia@mail.example.com", "secret12");
        AppComman prefs = AppComman.getInstance(home);
        // The logged-in user already owns the monthly product, so home reports it and stamps the
        // time; the wait holds until that stamp is set.
        Host.waitFor(() -> prefs.getLong(MyPreference.appSubscriptionLastCalledTimeStamp) > 0);
        assertTrue(prefs.getString(MyPreference.inAppPurchaseToken).startsWith("token-com.renlevan.1month"));
        long reported = prefs.getLong(MyPreference.appSubscriptionLastCalledTimeStamp);
        home.finish();
        Host.start();
        // After a restart the stamp must be unchanged, which is how the once-a-day rule is
        // checked: a second report on the same day would show up here as a new value.
        assertEquals(reported, AppComman.getInstance(home).getLong(MyPreference.appSubscriptionLastCalledTimeStamp));

        // With the store reset to own nothing, a fresh start lands on the paywall.
        TestStore.reset();
        Activity paywall = Host.start();
        assertTrue(paywall instanceof NewSubscriptionActivity);
        Host.waitFor(() -> Host.text(paywall).contains("WEEK"));
        TestStore.paid(((NewSubscriptionActivity) paywall).getBillingManager(), "com.renlevan.1month");
        // A purchase made on this start-up paywall finishes it without starting another screen,
        // unlike the sign-up path in b1, which goes on to Personalise.
        assertTrue(paywall.isFinishing());
        assertNull(Host.waitForStart(1000));
    }

    @Test
    public void b3DiscountReminderNotificationOpensTheDiscountPaywall() throws Exception {
        Host.logIn("lea@mail.example.com", "secret12").finish();
        TestStore.reset();
        // Leaving the first unpaid paywall with back sets no alarm yet.
        Host.start().onBackPressed();
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // The second start is the one that schedules the alarm; sending its PendingIntent does
        // what the alarm would do when due.
        Host.start();
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Host.waitFor(() -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.sign_up_discount_notification_desc), shadowOf(notification).getContentText());
        // The result is dropped: this takes any screen start already pending, so the next read
        // belongs to the notification's intent.
        Host.waitForStart(1000);
        notification.contentIntent.send();
        Intent opened = Host.waitForStart(2000);
        assertTrue(opened.getBooleanExtra("FROM_NOTIFICATION", false));
        // The screen opened from the notification carries FROM_NOTIFICATION and hands on to the
        // discount paywall, whose $59.99 price must show.
        Host.open(opened);
        Activity paywall = Host.nextScreen();
        assertTrue(paywall instanceof DiscountSubscriptionActivity);
        Host.waitFor(() -> Host.text(paywall).contains("$59.99"));
    }

    @Test
    public void b4PersonaliseAndDownloadSourceCreateTheAccountWithThePurchase() {
        Activity paywall = signUpToPaywall("eva@mail.example.com");
        Purchase purchase = TestStore.paid(((NewSubscriptionActivity) paywall).getBillingManager(), "com.renlevan.1month");
        Activity personalise = Host.nextScreen();
        // One choice from each group: gender, food, difficulty and place.
        tap(personalise, R.id.txt_male, R.id.txt_vegetarian, R.id.txt_advanced, R.id.txt_gym);
        // A 2015 birth date makes the user younger than 14. An alert with the age message appears,
        // and Let's go stays disabled until a valid date is picked.
        pickBirthday(personalise, 2015);
        TextView message = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message);
        assertEquals("Age should be between 14 to 100 years", message.getText().toString());
        assertFalse(personalise.findViewById(R.id.btnLetsgo).isEnabled());
        pickBirthday(personalise, 1990);
        assertEquals("1990-03-05", ((EditText) personalise.findViewById(R.id.edit_text_dob)).getText().toString().trim());
        tap(personalise, R.id.btnLetsgo);

        DownloadSourceActivity source = (DownloadSourceActivity) Host.nextScreen();
        // Choosing Others requires the free-text field: the button is enabled only once text is
        // entered.
        tap(source, R.id.ds_radiobutton_others);
        assertFalse(source.findViewById(R.id.btnLetsgo).isEnabled());
        ((EditText) source.findViewById(R.id.othersEditText)).setText("Podcast");
        assertTrue(source.findViewById(R.id.btnLetsgo).isEnabled());
        tap(source, R.id.btnLetsgo);
        assertTrue(Host.nextScreen() instanceof HomeActivity);
        // The saved user JSON must hold the choices from both screens and isSubscribed "1". The
        // stored token must be the one from the paywall purchase, carried through both screens.
        String user = AppComman.getInstance(source).getUserObject();
        assertTrue(user, user.contains("\"gender\":\"male\"") && user.contains("\"foodPreferences\":\"6\"")
                && user.contains("\"workOurDifficulty\":\"advanced\"") && user.contains("\"workoutPreference\":\"gym\"")
                && user.contains("\"isSubscribed\":\"1\""));
        assertEquals(purchase.getPurchaseToken(), AppComman.getInstance(source).getString(MyPreference.inAppPurchaseToken));
    }

    @Test
    public void b5UpdatedPreferencesAreStoredAndTheMealPlanFollowsThem() throws Exception {
        HomeActivity home = Host.logIn("ida@mail.example.com", "secret12");
        tap(home, R.id.rl_personalise);
        Activity update = Host.open(Host.waitForStart(2000));
        assertTrue(update instanceof PersonaliseUpdateActivity);
        // The preset user starts with regular, beginner and home, and the update screen shows
        // these as selected.
        assertTrue(update.findViewById(R.id.txt_regular).isSelected() && update.findViewById(R.id.txt_beginner).isSelected()
                && update.findViewById(R.id.txt_home).isSelected());
        tap(update, R.id.txt_vegan, R.id.txt_advanced, R.id.txt_gym, R.id.btnLetsgo);
        Host.waitFor(update::isFinishing);
        String user = AppComman.getInstance(update).getUserObject();
        assertTrue(user, user.contains("\"foodPreferences\":\"9\"") && user.contains("\"workOurDifficulty\":\"advanced\"")
                && user.contains("\"workoutPreference\":\"gym\""));
        // back to the first choices and on to these again within the hour: each change reaches the server
        for (int[] choices : new int[][]{{R.id.txt_regular, R.id.txt_beginner, R.id.txt_home}, {R.id.txt_vegan, R.id.txt_advanced, R.id.txt_gym}}) {
            tap(home, R.id.rl_personalise);
            Activity change = Host.open(Host.waitForStart(2000));
            tap(change, choices);
            tap(change, R.id.btnLetsgo);
            Host.waitFor(change::isFinishing);
        }
        // A direct login call reads the profile the server holds rather than the local copy. After
        // switching back and forth, the server must have the last choices.
        UserProfileObject held = ServiceGenerator.createService(RenleVanService.class).loginResponseCall(
                new LoginEntity("ida@mail.example.com", "secret12", "", "android", "Australia")).execute().body().getResult();
        assertEquals("9 advanced gym", held.getFoodPreferences() + " " + held.getWorkOurDifficulty() + " " + held.getWorkoutPreference());

        home.finish();
        // A fresh start of home builds the meal plan from the saved preferences. None of the
        // dishes in the list below, which the test treats as not vegan, may appear.
        HomeActivity again = (HomeActivity) Host.start();
        Host.waitFor(() -> Host.text(again).contains("Breakfast"));
        for (String notVegan : new String[]{"Omelette", "Yoghurt Bowl", "Boiled Eggs", "Chicken Wrap", "Chicken Curry", "Salmon", "Paneer", "Smoothie"}) {
            assertFalse(Host.text(again).contains(notVegan));
        }
    }

    @Test
    public void b6RatePromptShowsAfterThreeCompletedWorkoutsUntilAnswered() throws Exception {
        HomeActivity home = Host.logIn("zoe@mail.example.com", "secret12");
        // Each launch of Congratulations counts one completed workout. The prompt appears only on
        // the third, so a dialog is expected exactly when workout is 3. ShadowDialog.reset keeps
        // an earlier dialog from satisfying the check.
        for (int workout = 1; workout <= 3; workout++) {
            ShadowDialog.reset();
            Host.launch(CongratulationsActivity.class, new Intent().putExtra("timeSpent", "20:00"));
            Host.waitForStart(3500);
            assertEquals(workout == 3, ShadowDialog.getLatestDialog() != null);
        }
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.rate_message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Answering the prompt opens the store page. A fourth completion afterwards must show no
        // prompt.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.renlevan.mobile", Host.waitForStart(100).getDataString());
        ShadowDialog.reset();
        Host.launch(CongratulationsActivity.class, new Intent().putExtra("timeSpent", "20:00"));
        Host.waitForStart(3500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weeklyPricesUnderOneKeepTheirLeadingZero() {
        // The expected strings equal the input divided by a million, rounded to two places:
        // 12345678 gives 12.345678, which rounds to 12.35. The leading zero stays, as in 0.77.
        assertEquals("0.77", CurrencyUtils.getAmount(770000));
        assertEquals("12.35", CurrencyUtils.getAmount(12345678));
    }

    @Test
    public void theSixthPaywallOpeningShowsTheDiscount() {
        // Opening the subscription flow from a plain activity six times checks a count of openings
        // kept across calls. The first five give the regular paywall and the sixth gives the
        // discount one.
        Activity activity = Host.launch(Activity.class, new Intent());
        for (int opening = 1; opening <= 6; opening++) {
            AppUtils.openSubscriptionActivity(activity, false, false);
            String screen = Host.waitForStart(100).getComponent().getClassName();
            assertEquals(opening == 6 ? DiscountSubscriptionActivity.class.getName() : NewSubscriptionActivity.class.getName(), screen);
        }
    }
}
