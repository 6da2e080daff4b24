/*
 * Shared keys and identifiers: screen names, intent extras, the broadcast action for finished
 * downloads, and the id used for the sign-up discount reminder.
 */
package infrastructure;

/**
 * The type Constants.
 */
public class Constants {
    public static final String DIRECTIONS = "Directions";
    public static final String INGREDIENTS = "Ingredients";
    public static final String EXERCISE_LIST = "exercise_list";
    public static final String INTENT_FILTER = "com.renlevan.broadcastreceiver.DOWNLOAD_SUCCESS";
    /**
     * Quotes management via constants.
     */
    public interface QUOTES {
        String CONGRATS = "Congratulations Screen";
        String HOME = "Home Screen";
        String REST = "Rest Screen";
        String BEREADY = "Be Ready";
    }

    /**
     * The alarm PendingIntent, the notification tap PendingIntent and the posted notification all
     * use this id.
     */
    public static int SIGN_UP_DISCOUNT_NOTIFICATION_ID = 1000;

    public static final String FROM_NOTIFICATION = "FROM_NOTIFICATION";
    public static final String USER_MODEL = "user_model";
}
