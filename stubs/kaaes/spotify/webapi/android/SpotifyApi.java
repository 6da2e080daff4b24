// Stand-in for the Spotify Web API wrapper's entry point (kaaes spotify-web-api-android, not served
// by any registry): holds the access token and hands out the service that answers from the local
// library file.
package kaaes.spotify.webapi.android;

public class SpotifyApi {

    private final SpotifyService service = new SpotifyService();

    public SpotifyApi setAccessToken(String accessToken) {
        service.accessToken = accessToken;
        return this;
    }

    public SpotifyService getService() {
        return service;
    }
}
