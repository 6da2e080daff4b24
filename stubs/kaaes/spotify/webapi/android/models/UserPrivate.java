// Stand-in for the Spotify Web API wrapper's model (not served by any registry): the signed-in user.
package kaaes.spotify.webapi.android.models;

public class UserPrivate extends UserPublic {
}
