/*
 * Gathers named string values and a few int values in public static fields of one class, read by
 * name from anywhere in the program. All but one field lack final, so any code may reassign one
 * and every later reader in the process sees the new value. No two string fields hold the same
 * value, even ignoring case, and no two int fields do either.
 */
package infrastructure;

/**
 * Has no instance members; every field is static, so the class is used through its name and an
 * instance adds nothing.
 */
public class MyPreference {

    /**
     * Field names and their string values often differ in spelling or case; code that matches by
     * value must use the string on the right, and changing a value parts it from anything matched
     * under the old one.
     */
    public static String mUserLogin = "UserLogin";
    public static String mPreferences = "Preferences";
    public static String FoodObj = "FOODOBJ";
    public static String MEAL_ID = "MEALID";
    public static String SwapId = "SWAPID";
    public static String CurcuitId = "CurcuitId";
    public static String ServeCount = "SERVERCOUNT";
    public static String WORKOUTNAME = "WorkoutName";
    public static String WorkoutProgram = "WorkoutProgram";
    public static String isPushNotificationsEnabled = "isPushNotificationsEnabled";
    public static String userName = "userName";
    public static String email = "email";
    public static String password = "Password";
    public static String login = "login";
    public static String loginObj = "LoginObj";
    public static String userId = "userId";
    public static String lastPoint = "LAST_POINT";
    public static String lastWeight = "LAST_WEIGHT";

    public static String ShopIemObj = "ShopIemObj";

    public static String unit = "unit";
    public static String lastUnit = "LAST_UNIT";
    /**
     * Holds BUY_PROJECT, not BUY_PRODUCT, so a literal written from the field name would not
     * match.
     */
    public static String BUY_PRODUCT = "BUY_PROJECT";
    public static String type = "type";
    public static String goToMusic = "goToMusic";
    public static String title = "title";
    public static String userModel = "USERMODEL";

    /**
     * The only final field: as a constant string it is copied into each class that uses it when
     * that class compiles, so a changed value reaches those classes only after they are
     * recompiled.
     */
    public static final String WORKOUT_ID = "workoutId";

    //keys
    public static String keyMusic = "keyMusic";
    public static String keyStart = "keyStart";
    public static String keyEquipment = "keyEquipment";
    public static String keyWorkout = "keyWorkout";
    public static String className = "ClassName";
    public static String mDeviceToken = "mDeviceToken";
    public static String lname = "lname";
    public static String fname = "fname";
    public static String profileImageUrl = "profile";
    public static String tokenId = "tokenId";
    public static String firstLong = "FirstLong";

    public static String quote = "quote";
    public static String url = "url";
    public static String raterCounter = "raterCounter";
    public static String bitmap = "bitmap";

    public static String authToken = "authToken";
    public static String verify = "verify";
    public static String latitude = "latitude";
    public static String longitude = "longitude";
    public static String language = "language";
    public static String motivational_quote = "motivational_quote";
    public static String subscriptionCounter = "subscriptionCounter";
    public static String isFirstTime = "FirstTime";
    public static String isSubscription = "IsSubscription";
    public static String Subscription = "Subscription";
    public static String progressData = "PROGRESS_DATA";
    public static String totalProgress = "totalProgress";
    public static String currentTime = "CURRENTTIME";
    public static String timeSpentWorkOut = "timeSpentWorkOut";
    public static String streetAddress = "streetAddress";
    public static String state = "state";
    public static String country = "Country";
    public static String suburb = "suburb";
    public static String post_code = "postCode";
    public static String isMonthly = "ISMONTHLY";
    public static String abn = "ABN";
    public static String aboutMe = "aboutMe";


    public static String count = "count";
    public static String phoneNumber = "phoneNumber";
    public static String singUp = "SINGUP";
    /**
     * An int among the string fields; no other int field here holds the same number.
     */
    public static int GOOGLE_API_CLIENT_ID = 11254;
    public static String listPosition = "listPosition";
    public static String mUserType = "UserType";
    /**
     * Holds "localUser"; the string "localUserId" belongs to loginType below, so this field's name
     * and that string lead to different entries.
     */
    public static String localUserId = "localUser";
    /**
     * The login type has always been stored under this name, so the name stays for stored values.
     */
    public static String loginType = "localUserId";


    public static String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static String USER_LONGITUDE = "USER_LONGITUDE";
    public static String USER_LATITUDE = "USER_LATITUDE";


    public static String remainingTime = "remainingTime";
    public static String roundNo = "roundNo";
    public static String circuitNo = "circuitNo";
    public static String exerciseNo = "exerciseNo";
    public static String repeatNo = "repeatNo";


    /**
     * Differs from mPreferences, which holds "Preferences", so the two fields name separate
     * values.
     */
    public static String SingUpPreferences = "SingUpPreferences";
    public static String itemOwned = "itemOwned";



    public static String inAppPurchasePackage = "inAppPurchasePackage";
    public static String inAppPurchaseSubscriptionId = "inAppPurchaseSubscriptionId";
    public static String installDate = "installDate";
    public static String appSubscriptionLastCalledTimeStamp = "appSubscriptionLastCalledTimeStamp";
    public static String inAppPurchaseToken = "inAppPurchaseToken";

    public static String personalisedScreen = "personalisedScreen";
    public static String spotifyToken = "spotifyToken";
    public static String spotifyTokenExpiry = "spotifyTokenExpiry";
    public static String lastVersion = "lastVersion";

    public static String workoutCount = "workoutCount";

    public static String musicType = "musicType";
    public static String groseryList = "GROSERYLIST";
    public static String blogData = "BLOGDATA";
    public static String SelectedDay = "SelectedDay";

    public static String mp_playing_position = "mp_playing_position";
    public static String workout_complete = "workout_complete";
    public static String workout_resume_id = "workout_resume_id";
    public static String referrer = "referrer";
    public static String clientToken = "clientToken";

    /**
     * Each int code is distinct, including 778 and 779 side by side; a new code must not reuse any
     * of these or 11254 above, or two codes would compare equal.
     */
    public static int updateAddress = 77896;
    public static int forumEdit = 778;
    public static int forumAdd = 779;
    public static int NewAddress = 14789;

    public static int editProfile = 4478;
    /**
     * A string placed among the int codes; its value differs from every other string in the class.
     */
    public static String dontShowAgain = "dontShowAgain";

}
