// Stand-in for the Spotify Web API wrapper's model (not served by any registry): the album of a track.
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class AlbumSimple {
    public List<Image> images;
}
