// Stand-in for the Spotify Web API wrapper's model (not served by any registry): a user as others see it.
package kaaes.spotify.webapi.android.models;

public class UserPublic {
    public String id;
    public String display_name;
}
