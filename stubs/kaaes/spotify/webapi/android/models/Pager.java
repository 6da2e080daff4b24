// Stand-in for the Spotify Web API wrapper's model (not served by any registry): one page of items.
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class Pager<T> {
    public List<T> items;
}
