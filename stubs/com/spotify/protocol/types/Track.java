// Stand-in for the Spotify App Remote protocol type (not served by any registry): the track the player holds.
package com.spotify.protocol.types;

public class Track {
    public final String uri;
    public final long duration;

    public Track(String uri, long duration) {
        this.uri = uri;
        this.duration = duration;
    }
}
