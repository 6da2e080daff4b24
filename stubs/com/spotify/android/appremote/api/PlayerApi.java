// Stand-in for the Spotify App Remote player API (not served by any registry; the Spotify app is
// not here): a player over the tracks of the playlist given to play(), taken from the Web API
// stand-in's library. play, pause, resume, skips, shuffle and seek change its state, and each
// change reaches the subscribers on the main thread, as does the state current when they subscribe.
package com.spotify.android.appremote.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.spotify.protocol.client.Subscription;
import com.spotify.protocol.types.PlayerOptions;
import com.spotify.protocol.types.PlayerRestrictions;
import com.spotify.protocol.types.PlayerState;
import com.spotify.protocol.types.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kaaes.spotify.webapi.android.SpotifyService;

public class PlayerApi {

    final List<Subscription<PlayerState>> subscriptions = new ArrayList<>();
    private final List<Track> tracks = new ArrayList<>();
    private final Random random = new Random();
    private int index;
    private boolean paused = true;
    private boolean shuffling;
    /** Position at startedAt (elapsed realtime) while playing, or the position held while paused. */
    private long position;
    private long startedAt;

    public void play(String uri) {
        JsonObject playlist = SpotifyService.findPlaylist("uri", uri);
        if (playlist == null) return;
        tracks.clear();
        for (JsonElement item : playlist.getAsJsonObject("tracks").getAsJsonArray("items")) {
            JsonObject track = item.getAsJsonObject().getAsJsonObject("track");
            tracks.add(new Track(track.get("uri").getAsString(), track.get("duration_ms").getAsLong()));
        }
        index = shuffling ? random.nextInt(tracks.size()) : 0;
        start(0);
    }

    public void pause() {
        position = position();
        paused = true;
        publish();
    }

    public void resume() {
        if (!tracks.isEmpty()) start(position());
    }

    public void skipNext() {
        if (tracks.isEmpty()) return;
        index = shuffling ? random.nextInt(tracks.size()) : (index + 1) % tracks.size();
        start(0);
    }

    public void skipPrevious() {
        if (tracks.isEmpty()) return;
        index = (index + tracks.size() - 1) % tracks.size();
        start(0);
    }

    public void setShuffle(boolean shuffle) {
        shuffling = shuffle;
        publish();
    }

    public void seekTo(long positionMs) {
        if (tracks.isEmpty()) return;
        position = Math.max(0, Math.min(positionMs, tracks.get(index).duration));
        startedAt = SystemClock.elapsedRealtime();
        publish();
    }

    public Subscription<PlayerState> subscribeToPlayerState() {
        Subscription<PlayerState> subscription = new Subscription<>();
        subscriptions.add(subscription);
        PlayerState state = state();
        new Handler(Looper.getMainLooper()).post(() -> subscription.deliver(state));
        return subscription;
    }

    private void start(long from) {
        position = from;
        startedAt = SystemClock.elapsedRealtime();
        paused = false;
        publish();
    }

    private long position() {
        if (paused) return position;
        return Math.min(position + SystemClock.elapsedRealtime() - startedAt, tracks.get(index).duration);
    }

    private PlayerState state() {
        boolean loaded = !tracks.isEmpty();
        return new PlayerState(loaded ? tracks.get(index) : null, paused, paused ? 0 : 1, loaded ? position() : 0,
                new PlayerOptions(shuffling), new PlayerRestrictions(loaded, loaded, true, loaded));
    }

    private void publish() {
        PlayerState state = state();
        for (Subscription<PlayerState> subscription : new ArrayList<>(subscriptions)) {
            new Handler(Looper.getMainLooper()).post(() -> subscription.deliver(state));
        }
    }
}
