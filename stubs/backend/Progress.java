// Part of the stand-in for the app's backend server (see Backend): each user's progress photos,
// uploaded, listed, marked before or after, and removed. The photos are served back under
// media/user/progress/. Every call answers with all of the user's photos: the one marked
// "before", the one marked "after", and the others ("na"), newest first.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.ROUTES;
import static backend.Backend.fail;
import static backend.Backend.ok;

final class Progress {

    private static int lastId;

    static void register() {
        ROUTES.put("users/progress/image", req -> photos(req.user("user_id")));
        ROUTES.put("users/progress/imageUpload", req -> {
            User user = req.user("user_id");
            if (req.file == null) {
                throw fail("No photo was sent.");
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("photo_id", String.valueOf(++lastId));
            photo.addProperty("image", user.userID + "_" + lastId + Users.extension(req.fileName));
            photo.addProperty("week", req.get("week"));
            photo.addProperty("weight", req.get("weight"));
            mark(user, photo, req.get("progress_type"));
            user.photos.add(0, photo);
            Backend.UPLOADS.put("user/progress/" + photo.get("image").getAsString(), req.file);
            return photos(user);
        });
        // The body is JSON: user_id, photo_id and progress_type ("before", "after" or "na").
        ROUTES.put("users/progress/imageUpdate", req -> {
            User user = req.user("user_id");
            mark(user, photo(user, req.get("photo_id")), req.get("progress_type"));
            return photos(user);
        });
        ROUTES.put("users/progress/imageRemove", req -> {
            User user = req.user("user_id");
            JsonObject photo = photo(user, req.get("photo_id"));
            user.photos.remove(photo);
            Backend.UPLOADS.remove("user/progress/" + photo.get("image").getAsString());
            return photos(user);
        });
    }

    private static JsonObject photo(User user, String photoId) {
        for (JsonObject photo : user.photos) {
            if (photo.get("photo_id").getAsString().equals(photoId)) {
                return photo;
            }
        }
        throw fail("This photo was not found.");
    }

    /** Gives the photo its type; a photo that had it before goes back to the others. */
    private static void mark(User user, JsonObject photo, String type) {
        if (!type.matches("before|after|na")) {
            throw fail("Unknown photo type: " + type);
        }
        for (JsonObject other : user.photos) {
            if (type.equals(other.has("progress_type") ? other.get("progress_type").getAsString() : "")) {
                other.addProperty("progress_type", "na");
            }
        }
        photo.addProperty("progress_type", type);
    }

    private static JsonObject photos(User user) {
        JsonObject result = new JsonObject();
        JsonArray others = new JsonArray();
        for (JsonObject photo : user.photos) {
            String type = photo.get("progress_type").getAsString();
            if (type.equals("na")) {
                others.add(photo);
            } else {
                result.add(type, photo);
            }
        }
        result.add("na", others);
        return ok(result);
    }
}
