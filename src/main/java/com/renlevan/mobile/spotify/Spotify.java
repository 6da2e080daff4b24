package com.renlevan.mobile.spotify;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renlevan.mobile.spotify.adapter.PlaylistSpotifyTracksAdapter;
import com.renlevan.mobile.spotify.interfaces.SpotifyPlayerInterface;
import com.spotify.android.appremote.api.SpotifyAppRemote;
import com.spotify.protocol.client.Subscription;
import com.spotify.protocol.types.PlayerState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kaaes.spotify.webapi.android.SpotifyApi;
import kaaes.spotify.webapi.android.SpotifyService;
import kaaes.spotify.webapi.android.models.Playlist;
import kaaes.spotify.webapi.android.models.PlaylistSimple;
import kaaes.spotify.webapi.android.models.PlaylistTrack;

/**
 * The app's Spotify state: the connection to the Spotify app, the Web API client with its cached
 * playlists, the chosen playlist and the player state last reported.
 */
public class Spotify {

    private static Spotify instance;
    private static SpotifyAppRemote spotifyAppRemote;
    private static Subscription<PlayerState> playerStateSubscription;

    public static PlaylistSimple selectedPlaylist;
    /** The playlist whose tracks SpotifyPlayingFragment shows. */
    public static PlaylistSimple playlistSimple;
    public static ArrayList<PlaylistSimple> yourPlaylist = new ArrayList<>();
    public static ArrayList<PlaylistSimple> recommendedPlaylist = new ArrayList<>();
    /** Playlists with their tracks, by uri. */
    public static Map<String, Playlist> playlistMap = new HashMap<>();
    /** The tracks of playlistSimple. */
    public static ArrayList<PlaylistTrack> items = new ArrayList<>();
    public static PlayerState player;

    private final SpotifyApi spotifyApi = new SpotifyApi();

    public static Spotify getInstance() {
        if (instance == null) instance = new Spotify();
        return instance;
    }

    public SpotifyService getService() {
        return spotifyApi.getService();
    }

    public void setAccessToken(String accessToken) {
        spotifyApi.setAccessToken(accessToken);
    }

    public static SpotifyAppRemote getSpotifyAppRemote() {
        return spotifyAppRemote;
    }

    public static void setSpotifyAppRemote(SpotifyAppRemote remote) {
        spotifyAppRemote = remote;
    }

    public static boolean isSpotifyInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.spotify.music", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Follows the player: each state is kept in player, its track is marked in the adapter when it
     * is one of items, and the state goes to the listener. This replaces the previous listener.
     */
    public static void subscribe(SpotifyPlayerInterface listener, PlaylistSpotifyTracksAdapter adapter) {
        if (playerStateSubscription != null) playerStateSubscription.cancel();
        playerStateSubscription = spotifyAppRemote.getPlayerApi().subscribeToPlayerState().setEventCallback(playerState -> {
            player = playerState;
            int position = -1;
            for (int i = 0; i < items.size(); i++) {
                if (playerState.track != null && playerState.track.uri.equals(items.get(i).track.uri)) position = i;
            }
            adapter.setSelectedPosition(position);
            listener.playerState(playerState);
        });
    }

    /** Stops following the player until subscribe is called again. */
    public static void unsubscribe() {
        if (playerStateSubscription != null) playerStateSubscription.cancel();
    }

    /**
     * Drops the playlists fetched from the Web API, so they are fetched again. The token, the
     * connection, the chosen playlist and the player stay.
     */
    public static void clearSpotifyAPI() {
        yourPlaylist = new ArrayList<>();
        recommendedPlaylist = new ArrayList<>();
        playlistMap.clear();
    }
}
