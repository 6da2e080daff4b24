// Stand-in for the Spotify Web API wrapper's model (not served by any registry): an artist of a track.
package kaaes.spotify.webapi.android.models;

public class ArtistSimple {
    public String name;
}
