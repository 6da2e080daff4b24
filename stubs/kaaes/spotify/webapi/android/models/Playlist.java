// Stand-in for the Spotify Web API wrapper's model (not served by any registry): a playlist with its tracks.
package kaaes.spotify.webapi.android.models;

public class Playlist {
    public Pager<PlaylistTrack> tracks;
}
