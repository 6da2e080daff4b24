/*
 * Static helpers for the subscription flow. They record whether the item is owned, schedule or
 * cancel the daily discount reminder handled by AlarmReceiver, choose which subscription screen to
 * open, report the subscription to the backend and log analytics events. State is shared through
 * AppComman preferences: install date, owned flag, screen counter and last report time.
 * openSubscriptionActivity starts the alarm and clears the owned flag. appSubscription sets the
 * owned flag and cancels the alarm, which also resets the stored install date.
 */
package infrastructure;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.renlevan.mobile.activity.DiscountSubscriptionActivity;
import com.renlevan.mobile.activity.NewSubscriptionActivity;
import com.renlevan.mobile.api.CallbackWithRetry;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.ResponsePersonalise;
import com.renlevan.mobile.model.UserModel;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The type App utils.
 */
public class AppUtils {

    /**
     * Created on first use by getFirebaseAnalyticsInstance and then reused for all events.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * App subscription.
     *
     * @param context context
     */
    public static void appSubscription(final Context context) {
        AppComman.getInstance(context).setItemOwned(true);
        // Cancels the reminder and zeroes the install date, so the next call to
        // getAppInstalledDate starts the three-day window again from that moment.
        alarm(false, context);
        long lastCalledTimeStamp = AppComman.getInstance(context).getLong(MyPreference.appSubscriptionLastCalledTimeStamp);
        long now = System.currentTimeMillis();

        // Report the subscription at most once a day.
        if (lastCalledTimeStamp != 0 && (now - lastCalledTimeStamp) < DateUtils.DAY_IN_MILLIS) {
            // A stored value of zero means the subscription has never been reported. For example,
            // a report 20 hours ago returns here, while one 25 hours ago goes on to report again.
            return;
        }

        UserModel userModel = new UserModel();

        String profileStr = AppComman.getInstance(context).getUserObject();
        Gson gson = new Gson();
        UserProfileObject userProfileObject = gson.fromJson(profileStr, UserProfileObject.class);
        // Gson returns null for a null or empty string, so with no stored profile no request is
        // made.
        if (userProfileObject == null)
            return;
        userModel.setEmailAddress(userProfileObject.getEmailAddress());
        userModel.setGooglePurchase_packageName(AppComman.getInstance(context).getString(MyPreference.inAppPurchasePackage));
        userModel.setGooglePurchase_subscriptionId(AppComman.getInstance(context).getString(MyPreference.inAppPurchaseSubscriptionId));
        userModel.setGooglePurchase_token(AppComman.getInstance(context).getString(MyPreference.inAppPurchaseToken));
        userModel.setFirebaseTokenId(getFirebaseToken(context));
        userModel.setCountry(getCountry(context));

        RenleVanService subscriptionService = ServiceGenerator.createService(RenleVanService.class);
        Call<ResponsePersonalise> responseCall = subscriptionService.appSubscription(userModel);
        responseCall.enqueue(new CallbackWithRetry<ResponsePersonalise>() {
            @Override
            public void onResponse(Call<ResponsePersonalise> call, Response<ResponsePersonalise> response) {
                // Only an HTTP 200 stores the time. Other responses leave the once-a-day guard
                // open, so the next call sends the report again.
                if (response.code() == 200) {
                    AppComman.getInstance(context).setLong(MyPreference.appSubscriptionLastCalledTimeStamp,
                            System.currentTimeMillis());
                }
            }
        });
    }

    public static Typeface getProximaBoldTypeFace(Context context) {
        // Reads the font file from assets on every call, so each caller gets a newly created
        // Typeface.
        return Typeface.createFromAsset(context.getAssets(), "PROXIMANOVA-BOLD.OTF");
    }

    public static String getFirebaseToken(Context mContext) {
        return AppComman.getInstance(mContext).getTokenId();
    }

    public static void setFirebaseToken(Context context, String firebaseToken) {
        AppComman.getInstance(context).setTokenId(firebaseToken);
    }

    /**
     * Returns a country display name in the default locale. It uses the SIM country first, then
     * the network country, and falls back to the configuration locale when there is no telephony
     * service. For example, an ISO code "fr" gives "France" under an English default locale.
     */
    public static String getCountry(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String countryCodeValue;
            String simCountryIso = tm.getSimCountryIso();
            // sim card not found means we can find from the network code.
            if (TextUtils.isEmpty(simCountryIso)) {
                String networkCountryIso = tm.getNetworkCountryIso();
                countryCodeValue = networkCountryIso;
            } else {
                countryCodeValue = simCountryIso;
            }
            // If both ISO codes are empty, the locale has no country and getDisplayCountry returns
            // an empty string rather than falling back.
            Locale loc = new Locale("", countryCodeValue);
            return loc.getDisplayCountry();
        } else {
            return getLocaleCountry(mContext);
        }
    }

    private static String getLocaleCountry(Context context) {
        // API 24 (N) and later expose a locale list, whose first entry is the primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0).getDisplayCountry();
        } else {
            return context.getResources().getConfiguration().locale.getDisplayCountry();
        }
    }

    /**
     * Schedules or cancels the sign-up discount alarm.
     *
     * @param startAlarm true to schedule, false to cancel
     * @param context    context
     */
    public static void alarm(boolean startAlarm, Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // alarmDisable builds an identical PendingIntent, with the same receiver and request code,
        // so either method can cancel the alarm set here.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Constants.SIGN_UP_DISCOUNT_NOTIFICATION_ID, intent, 0);
        if (startAlarm) {
            // Nothing is scheduled while the item is marked as owned.
            if (!AppComman.getInstance(context).isItemOwned()) {
                // If three or more days have passed since install, the first reminder comes one
                // day from now; otherwise it comes exactly three days after install. For example,
                // one day after install the first alarm falls two days later. Either way it then
                // repeats roughly daily.
                if (System.currentTimeMillis() - getAppInstalledDate(context) >= 3 * DateUtils.DAY_IN_MILLIS) {
                    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS, AlarmManager.INTERVAL_DAY, pendingIntent);
                } else {
                    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, getAppInstalledDate(context) + 3 * DateUtils.DAY_IN_MILLIS, AlarmManager.INTERVAL_DAY, pendingIntent);
                }
            }
        } else {
            alarmManager.cancel(pendingIntent);
            // Zero means unset, so getAppInstalledDate will store the time of its next call as the
            // new install date.
            AppComman.getInstance(context).setLong(MyPreference.installDate, 0);
        }
    }

    /**
     * Unlike alarm(false, ...), this cancels the reminder without resetting the install date.
     */
    public static void alarmDisable(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Constants.SIGN_UP_DISCOUNT_NOTIFICATION_ID, intent, 0);
        alarmManager.cancel(pendingIntent);
    }

    public static void openSubscriptionActivity(Activity activity, boolean isFromPersonalise, boolean isFinishAffinity) {
        AppComman appComman = AppComman.getInstance(activity);

        alarm(true, activity);
        appComman.setItemOwned(false);

        int counter = appComman.getInt(MyPreference.subscriptionCounter);
        // On a first run getAppInstalledDate stores the current time, so this is false.
        boolean isAfterThreeDays = (System.currentTimeMillis() - getAppInstalledDate(activity)) >= (3 * DateUtils.DAY_IN_MILLIS);
        boolean isCounterEquallOverFive = counter >= 5;

        Intent intent;
        // The discount screen opens when the app was entered from a notification, three days after
        // install, or once the counter reaches five; otherwise the counter is incremented. For
        // example, with a recent install and no notification, and the counter starting at 0, calls
        // with counter 0 through 4 open the regular screen and the sixth call opens the discount
        // screen. The counter no longer grows after that.
        if ((AppComman.isFromNotification) || isAfterThreeDays || isCounterEquallOverFive) {
            newSubscriptionOpenedEvent(activity, isCounterEquallOverFive, isAfterThreeDays);
            intent = new Intent(activity, DiscountSubscriptionActivity.class);
        } else {
            appComman.setInt(MyPreference.subscriptionCounter, counter + 1);
            intent = new Intent(activity, NewSubscriptionActivity.class);
        }
        if (isFromPersonalise) {
            intent.putExtra("fromPersonalise", true);
        }
        activity.startActivity(intent);
        // finishAffinity closes this activity and those below it in the task after the new screen
        // has been started.
        if (isFinishAffinity) {
            activity.finishAffinity();
        }
    }

    /**
     * Returns the stored install time. When none is stored, or it was reset to zero, it records
     * the current time, so the three-day window counts from the first call after a reset.
     */
    private static long getAppInstalledDate(Context context) {
        AppComman appComman = AppComman.getInstance(context);
        long installedDate = appComman.getLong(MyPreference.installDate);
        if (installedDate == 0) {
            installedDate = System.currentTimeMillis();
            appComman.setLong(MyPreference.installDate, installedDate);
        }

        return installedDate;
    }

    private static void newSubscriptionOpenedEvent(Context context, boolean isCounterMeet, boolean isAfterThreeDays) {
        Bundle bundle = new Bundle();
        // Analytics bundles carry the boolean conditions as strings.
        bundle.putString("is_from_notification", String.valueOf(AppComman.isFromNotification));
        bundle.putString("is_after_three_days", String.valueOf(isAfterThreeDays));
        bundle.putString("is_counter_equal_over_five", String.valueOf(isCounterMeet));
        getFirebaseAnalyticsInstance(context).logEvent("subscription_promo_screen_open_condition", bundle);
    }

    /**
     * notification pushed event.
     *
     * @param context the context
     */
    public static void notificationReceivedEvent(Context context) {
        pushNotificationAnalytics(context, "Subscription Notification Received");
    }

    private static void pushNotificationAnalytics(Context context, String fcmNotifiedData) {
        Bundle params = new Bundle();
        params.putString("from_notification", fcmNotifiedData);

        getFirebaseAnalyticsInstance(context).logEvent("subscription_promo_event", params);
    }

    public static void setUserIDInFirebase(Context context, String userID) {
        // Null or empty ids are ignored, which leaves any id set earlier in place.
        if (!TextUtils.isEmpty(userID))
            getFirebaseAnalyticsInstance(context).setUserId(userID);
    }

    private static FirebaseAnalytics getFirebaseAnalyticsInstance(Context context) {
        // Only the first context passed in is used to obtain the instance; later contexts are
        // ignored.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        return mFirebaseAnalytics;
    }
}
