/*
 * Single callback with no arguments and no result for implementers to receive.
 */
package com.renlevan.mobile.spotify.interfaces;

public interface SelectMusicInterface {
    void musicProviderSelected();
}
