// Stand-in for the Spotify App Remote (not served by any registry; the Spotify app is not here):
// connects when the Spotify app's package is installed and then drives its one player, whose state
// lives on across connections as it would in the app.
package com.spotify.android.appremote.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class SpotifyAppRemote {

    private static final PlayerApi PLAYER = new PlayerApi();
    private boolean connected = true;

    public static void connect(Context context, ConnectionParams params, Connector.ConnectionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                context.getPackageManager().getPackageInfo("com.spotify.music", 0);
                listener.onConnected(new SpotifyAppRemote());
            } catch (PackageManager.NameNotFoundException e) {
                listener.onFailure(e);
            }
        });
    }

    public static void disconnect(SpotifyAppRemote remote) {
        if (remote != null && remote.connected) {
            remote.connected = false;
            PLAYER.subscriptions.clear();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public PlayerApi getPlayerApi() {
        return PLAYER;
    }
}
