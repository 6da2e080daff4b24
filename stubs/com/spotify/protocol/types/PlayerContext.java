// Stand-in for the Spotify App Remote protocol type (not served by any registry): the context (playlist) being played; the app reads
// nothing from it.
package com.spotify.protocol.types;

public class PlayerContext {
}
