/*
 * One callback method with no arguments and no result, left to implementers.
 */
package com.renlevan.mobile.spotify.interfaces;

public interface SpotifyInterface {
    void initiateSpotifyPlaylist();
}
