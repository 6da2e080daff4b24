// Stand-in for the Spotify Web API service (not served by any registry; the streaming service is
// not here): answers the calls the app makes from the small library file beside it
// (library.json: the signed-in user and each user's playlists with their tracks), on the main
// thread as retrofit 1 does. Without an access token it answers 401, an unknown id 404.
package kaaes.spotify.webapi.android;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import kaaes.spotify.webapi.android.models.Pager;
import kaaes.spotify.webapi.android.models.Playlist;
import kaaes.spotify.webapi.android.models.PlaylistSimple;
import kaaes.spotify.webapi.android.models.UserPrivate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpotifyService {

    private static final String API = "https://api.spotify.com/v1/";
    private static JsonObject library;
    String accessToken;

    public static JsonObject library() {
        if (library == null) {
            library = new Gson().fromJson(new InputStreamReader(SpotifyService.class.getResourceAsStream("library.json")), JsonObject.class);
        }
        return library;
    }

    /** The playlist with this id in any user's list, or null. */
    public static JsonObject findPlaylist(String key, String value) {
        for (Map.Entry<String, JsonElement> user : library().getAsJsonObject("playlists").entrySet()) {
            for (JsonElement playlist : user.getValue().getAsJsonArray()) {
                if (value.equals(playlist.getAsJsonObject().get(key).getAsString())) return playlist.getAsJsonObject();
            }
        }
        return null;
    }

    public void getMe(Callback<UserPrivate> callback) {
        answer(API + "me", library().get("me"), UserPrivate.class, callback);
    }

    public void getPlaylists(String userId, Callback<Pager<PlaylistSimple>> callback) {
        JsonArray items = library().getAsJsonObject("playlists").getAsJsonArray(userId);
        JsonObject pager = null;
        if (items != null) {
            pager = new JsonObject();
            pager.add("items", items);
        }
        answer(API + "users/" + userId + "/playlists", pager, new TypeToken<Pager<PlaylistSimple>>() {}.getType(), callback);
    }

    public void getPlaylist(String userId, String playlistId, Callback<Playlist> callback) {
        answer(API + "users/" + userId + "/playlists/" + playlistId, findPlaylist("id", playlistId), Playlist.class, callback);
    }

    private <T> void answer(String url, JsonElement body, Type type, Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int status = accessToken == null || accessToken.isEmpty() ? 401 : body == null ? 404 : 200;
            Response response = new Response(url, status, status == 200 ? "OK" : status == 401 ? "Unauthorized" : "Not Found", Collections.emptyList(), null);
            if (status == 200) {
                callback.success(new Gson().fromJson(body, type), response);
            } else {
                callback.failure(RetrofitError.httpError(url, response, null, type));
            }
        });
    }
}
