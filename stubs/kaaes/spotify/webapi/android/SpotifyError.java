// Stand-in for the Spotify Web API wrapper's error (not served by any registry): wraps the
// retrofit error of a failed request.
package kaaes.spotify.webapi.android;

import retrofit.RetrofitError;

public class SpotifyError extends Exception {

    public SpotifyError(RetrofitError error) {
        super(error);
    }
}
