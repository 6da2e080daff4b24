// Stand-in for the Spotify Web API wrapper's model (not served by any registry): a track.
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class Track {
    public String name;
    public String uri;
    public List<ArtistSimple> artists;
    public AlbumSimple album;
}
