/*
 * connectSpotify links to the Spotify app and, on success, stores the remote in Spotify and runs
 * validateSpotifyToken. With a stored, unexpired token, that call sets the token on the Web API
 * client and calls initiateSpotifyPlaylist on the given interface. Otherwise it opens Spotify's
 * login once, and onActivityResult saves the returned token with its expiry and validates again.
 * The interface passed last is kept in a field so that the login result reaches it. The local
 * broadcast receiver is registered from onCreate to onDestroy and passes this activity itself as
 * the interface.
 */
package com.renlevan.mobile.spotify.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.spotify.Spotify;
import com.renlevan.mobile.spotify.interfaces.SpotifyInterface;
import com.spotify.android.appremote.api.ConnectionParams;
import com.spotify.android.appremote.api.Connector;
import com.spotify.android.appremote.api.SpotifyAppRemote;
import com.spotify.sdk.android.auth.AuthorizationClient;
import com.spotify.sdk.android.auth.AuthorizationRequest;
import com.spotify.sdk.android.auth.AuthorizationResponse;

import infrastructure.AppComman;

/**
 * Base of the screens that play Spotify music. It connects to the Spotify app and keeps the Web
 * API token in the spotifyToken / spotifyTokenExpiry preferences, signing in through Spotify's
 * login screen when that token is missing or expired. Once a token is valid the playlists are
 * loaded through SpotifyInterface. A Spotify fragment announcing its view ("Update-Spotify-UI")
 * has them loaded at once when the Spotify app is already connected.
 */
public abstract class SpotifyBaseActivity extends BaseActivity implements SpotifyInterface {

    /**
     * onActivityResult uses this request code to tell Spotify's login result apart from other
     * results.
     */
    public static final int SPOTIFY_LOGIN_REQUEST_CODE = 1337;

    /**
     * Overwritten by each validateSpotifyToken call, so a login result reports to whichever
     * interface was passed most recently.
     */
    private SpotifyInterface spotifyInterface;
    /**
     * True while Spotify's login screen is open, so a broadcast and a connection that both
     * validate at once open it only once.
     */
    private boolean loginOpen;

    private final BroadcastReceiver updateSpotifyUIReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no remote, or a remote that is not connected, the broadcast is ignored.
            if (Spotify.getSpotifyAppRemote() != null && Spotify.getSpotifyAppRemote().isConnected())
                validateSpotifyToken(SpotifyBaseActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(updateSpotifyUIReceiver, new IntentFilter("Update-Spotify-UI"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateSpotifyUIReceiver);
        super.onDestroy();
    }

    public void validateSpotifyToken(SpotifyInterface spotifyInterface) {
        this.spotifyInterface = spotifyInterface;
        AppComman appComman = AppComman.getInstance(this);
        // The expiry is in epoch ms and must be strictly ahead of now. For example, an expiry 1000
        // ms from now passes, while one equal to the current time opens the login.
        if (!TextUtils.isEmpty(appComman.getSpotifyToken()) && appComman.getSpotifyTokenExpiry() > System.currentTimeMillis()) {
            Spotify.getInstance().setAccessToken(appComman.getSpotifyToken());
            spotifyInterface.initiateSpotifyPlaylist();
        } else if (!loginOpen) {
            // Set before the login opens; onActivityResult clears it whatever the outcome.
            loginOpen = true;
            // The TOKEN response type returns an access token directly in the result. The scopes
            // allow reading the user's profile and private playlists.
            AuthorizationRequest request = new AuthorizationRequest.Builder(getString(R.string.spotify_client_id),
                    AuthorizationResponse.Type.TOKEN, getString(R.string.spotify_redirect_uri))
                    .setScopes(new String[]{"user-read-private", "playlist-read-private"})
                    .build();
            AuthorizationClient.openLoginActivity(this, SPOTIFY_LOGIN_REQUEST_CODE, request);
        }
    }

    public void connectSpotify(SpotifyInterface spotifyInterface) {
        ConnectionParams params = new ConnectionParams.Builder(getString(R.string.spotify_client_id))
                .setRedirectUri(getString(R.string.spotify_redirect_uri))
                .build();
        SpotifyAppRemote.connect(this, params, new Connector.ConnectionListener() {
            @Override
            public void onConnected(SpotifyAppRemote spotifyAppRemote) {
                Spotify.setSpotifyAppRemote(spotifyAppRemote);
                // Validation runs only after the remote is stored, so initiateSpotifyPlaylist sees
                // the connection.
                validateSpotifyToken(spotifyInterface);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failure only shows a message. The stored remote is left as it was and no retry
                // is made.
                Snackbar.make(findViewById(android.R.id.content), "Spotify: could not connect.", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public void disconnectSpotify() {
        // The remote is cleared after disconnecting, so later checks of getSpotifyAppRemote see no
        // connection.
        SpotifyAppRemote.disconnect(Spotify.getSpotifyAppRemote());
        Spotify.setSpotifyAppRemote(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPOTIFY_LOGIN_REQUEST_CODE) {
            // Cleared for any result, including cancel or error, so the next validation can open
            // the login again.
            loginOpen = false;
            AuthorizationResponse response = AuthorizationClient.getResponse(resultCode, data);
            if (response.getType() == AuthorizationResponse.Type.TOKEN) {
                AppComman.getInstance(this).setSpotifyToken(response.getAccessToken());
                // getExpiresIn is in seconds. For example, 3600 gives an expiry 3,600,000 ms after
                // now.
                AppComman.getInstance(this).setSpotifyTokenExpiry(System.currentTimeMillis() + response.getExpiresIn() * 1000L);
                // Runs again with the fresh token, so the stored interface now loads its
                // playlists.
                validateSpotifyToken(spotifyInterface);
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Spotify: sign-in failed.", Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
