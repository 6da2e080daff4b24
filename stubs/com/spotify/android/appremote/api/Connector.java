// Stand-in for the Spotify App Remote connector (not served by any registry): the listener told
// whether the connection to the Spotify app was made.
package com.spotify.android.appremote.api;

public interface Connector {

    interface ConnectionListener {
        void onConnected(SpotifyAppRemote spotifyAppRemote);

        void onFailure(Throwable throwable);
    }
}
