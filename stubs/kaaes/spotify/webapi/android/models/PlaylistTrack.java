// Stand-in for the Spotify Web API wrapper's model (not served by any registry): one entry of a playlist.
package kaaes.spotify.webapi.android.models;

public class PlaylistTrack {
    public Track track;
}
