// Stand-in for the Spotify App Remote connection parameters (not served by any registry): the
// client id and redirect uri the app connects with.
package com.spotify.android.appremote.api;

public class ConnectionParams {

    final String clientId;
    final String redirectUri;

    private ConnectionParams(String clientId, String redirectUri) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public static class Builder {
        private final String clientId;
        private String redirectUri;

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public ConnectionParams build() {
            return new ConnectionParams(clientId, redirectUri);
        }
    }
}
