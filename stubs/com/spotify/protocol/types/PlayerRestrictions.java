// Stand-in for the Spotify App Remote protocol type (not served by any registry): what the player allows at the moment.
package com.spotify.protocol.types;

public class PlayerRestrictions {
    public final boolean canSkipNext;
    public final boolean canSkipPrev;
    public final boolean canToggleShuffle;
    public final boolean canSeek;

    public PlayerRestrictions(boolean canSkipNext, boolean canSkipPrev, boolean canToggleShuffle, boolean canSeek) {
        this.canSkipNext = canSkipNext;
        this.canSkipPrev = canSkipPrev;
        this.canToggleShuffle = canToggleShuffle;
        this.canSeek = canSeek;
    }
}
