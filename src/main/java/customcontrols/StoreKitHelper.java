package customcontrols;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.renlevan.mobile.R;

import infrastructure.AppComman;
import infrastructure.MyPreference;

/**
 * Asks the user to rate the app once enough workouts are completed. "Later" starts the count
 * again; "Rate now" and "No, thanks" stop the prompt for good.
 */
public class StoreKitHelper {
    private static final int WORKOUTS_BEFORE_PROMPT = 3;

    /**
     * Uses the context AppComman holds already (the calling screen has set it).
     */
    public static void incrementNumberOfWorkoutsCompleted() {
        AppComman appComman = AppComman.getInstance();
        appComman.setInt(MyPreference.raterCounter, appComman.getInt(MyPreference.raterCounter) + 1);
    }

    public static void showAppRaterDialog(Activity activity) {
        displayStoreKitReviewIfAppropriate(activity);
    }

    public static void displayStoreKitReviewIfAppropriate(final Activity activity) {
        final AppComman appComman = AppComman.getInstance(activity);
        if (appComman.getBoolean(MyPreference.dontShowAgain) || appComman.getInt(MyPreference.raterCounter) < WORKOUTS_BEFORE_PROMPT) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    appComman.setBoolean(MyPreference.dontShowAgain, true);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.playStoreUrl) + activity.getPackageName())));
                })
                .setNeutralButton(R.string.rate_later, (dialog, which) -> appComman.setInt(MyPreference.raterCounter, 0))
                .setNegativeButton(R.string.rate_never, (dialog, which) -> appComman.setBoolean(MyPreference.dontShowAgain, true))
                .show();
    }
}
