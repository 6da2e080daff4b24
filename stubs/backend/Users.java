// Part of the stand-in for the app's backend server (see Backend): accounts, sign-up, log-in and
// tokens, passwords, preferences, profile picture, subscription and notifications.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.GSON;
import static backend.Backend.ROUTES;
import static backend.Backend.fail;
import static backend.Backend.ok;

final class Users {

    static final Map<String, User> BY_ID = new HashMap<>();
    /** Log-in tokens to the id of their user. */
    static final Map<String, String> TOKENS = new HashMap<>();

    static void reset() {
        BY_ID.clear();
        TOKENS.clear();
    }

    static void register() {
        ROUTES.put("users/userCheck", req -> {
            if (byEmail(req.get("emailAddress")) != null) {
                throw fail("This email address is already registered. Please log in.");
            }
            return ok(null);
        });
        ROUTES.put("users/createUserProfile", req -> {
            User user = GSON.fromJson(req.body, User.class);
            if (user.emailAddress == null || !user.emailAddress.contains("@")) {
                throw fail("Please enter a valid email address.");
            } else if (isEmpty(user.password) && isEmpty(user.facebookId)) {
                throw fail("Please enter a password.");
            } else if (byEmail(user.emailAddress) != null || byFacebookId(user.facebookId) != null) {
                throw fail("This account is already registered. Please log in.");
            }
            user.userID = String.valueOf(BY_ID.size() + 1);
            String letters = String.valueOf(user.name).replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
            user.uniqueCode = letters.substring(0, Math.min(5, letters.length())) + user.userID;
            user.isSubscribed = isEmpty(user.googlePurchase_token) ? "0" : "1";
            BY_ID.put(user.userID, user);
            return logIn(user);
        });
        ROUTES.put("users/login", req -> {
            User user = byEmail(req.get("emailAddress"));
            if (user == null) {
                throw fail("No account is registered with this email address.");
            } else if (isEmpty(user.password) || !user.password.equals(req.get("password"))) {
                throw fail("The password is incorrect.");
            }
            user.firebaseTokenId = req.get("firebaseTokenId");
            user.country = req.get("country");
            return logIn(user);
        });
        ROUTES.put("users/userFacebookIdCheck", req -> {
            User user = byFacebookId(req.get("facebookId"));
            if (user == null) {
                throw fail("No account is linked to this Facebook account.");
            }
            return logIn(user);
        });
        ROUTES.put("users/forgotPassword", req -> {
            User user = byEmail(req.get("emailAddress"));
            if (user == null) {
                throw fail("No account is registered with this email address.");
            }
            // The mail with the reset instructions goes to the server's log.
            System.out.println("Mail to " + user.emailAddress + ": how to reset your password");
            return ok(null);
        });
        ROUTES.put("users/resetPassword", req -> {
            User user = req.user("userID");
            if (!String.valueOf(user.password).equals(req.get("oldPassword"))) {
                throw fail("The old password is incorrect.");
            } else if (isEmpty(req.get("newPassword"))) {
                throw fail("Please enter a new password.");
            }
            user.password = req.get("newPassword");
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "Password changed");
            notice.addProperty("description", "The password of your account was changed.");
            notice.addProperty("image", "notifications/password.png");
            notice.addProperty("time", System.currentTimeMillis() / 1000);
            user.notices.add(notice);
            return ok(null);
        });
        ROUTES.put("users/userPreference", req -> {
            User user = req.user("userID");
            user.workOurDifficulty = orKeep(req.get("workOurDifficulty"), user.workOurDifficulty);
            user.foodPreferences = orKeep(req.get("foodPreferences"), user.foodPreferences);
            user.workoutPreference = orKeep(req.get("workoutPreference"), user.workoutPreference);
            user.pushNotification = orKeep(req.get("pushNotification"), user.pushNotification);
            return ok(null);
        });
        ROUTES.put("users/logout", req -> {
            req.user("userID");
            TOKENS.remove(req.token);
            return ok(null);
        });
        ROUTES.put("users/updateProfilePicture", req -> {
            User user = req.user("userID");
            if (req.file == null) {
                throw fail("No picture was sent.");
            }
            user.profilePicture = user.userID + "_" + System.currentTimeMillis() + extension(req.fileName);
            Backend.UPLOADS.put("user/image/" + user.profilePicture, req.file);
            return ok(user.profilePicture);
        });
        ROUTES.put("users/appSubscription", req -> {
            User user = BY_ID.get(TOKENS.get(String.valueOf(req.token)));
            if (user == null) {
                throw new Backend.Unauthorized();
            } else if (!user.emailAddress.equalsIgnoreCase(req.get("emailAddress").trim())) {
                throw fail("The subscription is not for this account.");
            } else if (isEmpty(req.get("googlePurchase_token"))) {
                throw fail("No purchase was sent.");
            }
            user.googlePurchase_packageName = req.get("googlePurchase_packageName");
            user.googlePurchase_subscriptionId = req.get("googlePurchase_subscriptionId");
            user.googlePurchase_token = req.get("googlePurchase_token");
            user.isSubscribed = "1";
            return ok(user.profile());
        });
        ROUTES.put("users/getNotification", req -> {
            User user = req.user("userID");
            // Each notification of the data file is due a number of hours after sign-up,
            List<JsonObject> due = new ArrayList<>();
            for (JsonElement element : Backend.data("notifications.json").getAsJsonArray()) {
                JsonObject notification = element.getAsJsonObject().deepCopy();
                long time = user.created / 1000 + notification.remove("afterHours").getAsLong() * 3600;
                if (time * 1000 <= System.currentTimeMillis()) {
                    notification.addProperty("time", time);
                    due.add(0, notification);
                }
            }
            // and the account's own notices, newest first.
            due.addAll(user.notices);
            due.sort(Comparator.comparingLong((JsonObject n) -> n.get("time").getAsLong()).reversed());
            return ok(due);
        });
    }

    /** Issues a new token: the answer of sign-up and log-in. */
    private static JsonObject logIn(User user) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, user.userID);
        JsonObject json = ok(user.profile());
        json.addProperty("user_access_token", token);
        return json;
    }

    private static User byEmail(String email) {
        for (User user : BY_ID.values()) {
            if (user.emailAddress.equalsIgnoreCase(String.valueOf(email).trim())) {
                return user;
            }
        }
        return null;
    }

    private static User byFacebookId(String facebookId) {
        for (User user : BY_ID.values()) {
            if (!isEmpty(facebookId) && facebookId.equals(user.facebookId)) {
                return user;
            }
        }
        return null;
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String orKeep(String value, String old) {
        return isEmpty(value) ? old : value;
    }

    static String extension(String fileName) {
        String name = String.valueOf(fileName);
        return name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
    }
}
