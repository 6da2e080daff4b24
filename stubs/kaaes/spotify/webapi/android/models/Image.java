// Stand-in for the Spotify Web API wrapper's model (not served by any registry): a cover image.
package kaaes.spotify.webapi.android.models;

public class Image {
    public String url;
}
