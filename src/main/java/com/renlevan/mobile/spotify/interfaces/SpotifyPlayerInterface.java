/*
 * Callback pair through which implementers receive a Spotify PlayerContext and a PlayerState, each
 * delivered separately.
 */
package com.renlevan.mobile.spotify.interfaces;

import com.spotify.protocol.types.PlayerContext;
import com.spotify.protocol.types.PlayerState;

public interface SpotifyPlayerInterface {

    void playerContext(PlayerContext playerContext);
    void playerState(PlayerState playerState);
}
