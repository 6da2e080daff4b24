// Stand-in for the Spotify App Remote protocol type (not served by any registry): the player's shuffle setting.
package com.spotify.protocol.types;

public class PlayerOptions {
    public final boolean isShuffling;

    public PlayerOptions(boolean isShuffling) {
        this.isShuffling = isShuffling;
    }
}
