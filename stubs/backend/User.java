// Part of the stand-in for the app's backend server (see Backend): one account and its data.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class User {

    // What the sign-up body (the app's UserModel) sets, under its JSON names.
    String name, emailAddress, password, facebookId, gender, foodPreferences, workOurDifficulty, workoutPreference, dob,
            downloadSource, firebaseTokenId, country, googlePurchase_packageName, googlePurchase_subscriptionId,
            googlePurchase_token;

    // The server's own; transient, so no request body can set them.
    transient String userID, uniqueCode, profilePicture;
    transient String isSubscribed = "0", pushNotification = "1";
    transient long created = System.currentTimeMillis();
    /** Finished workouts as "week:Day", e.g. "2024-05-06:Monday". */
    transient Set<String> completed = new HashSet<>();
    /** Swapped meals: "week:day:timing" to the meal id put there. */
    transient Map<String, String> swaps = new HashMap<>();
    transient List<JsonObject> photos = new ArrayList<>();
    /** Notices of the account's own events, e.g. a password change. */
    transient List<JsonObject> notices = new ArrayList<>();

    /** The account as the app's UserProfileObject reads it. */
    JsonObject profile() {
        JsonObject json = new JsonObject();
        json.addProperty("userID", userID);
        json.addProperty("name", name);
        json.addProperty("emailAddress", emailAddress);
        json.addProperty("gender", gender);
        json.addProperty("cartCount", 0);
        json.addProperty("workOurDifficulty", workOurDifficulty);
        json.addProperty("workoutPreference", workoutPreference);
        json.addProperty("foodPreferences", foodPreferences);
        json.addProperty("pushNotification", pushNotification);
        json.addProperty("uniqueCode", uniqueCode);
        json.addProperty("isSubscribed", isSubscribed);
        return json;
    }
}
