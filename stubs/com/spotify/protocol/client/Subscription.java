// Stand-in for the Spotify App Remote subscription (not served by any registry): hands each event
// the Spotify app sends to the callback set on it, until cancelled.
package com.spotify.protocol.client;

public class Subscription<T> {

    private EventCallback<T> callback;

    public interface EventCallback<T> {
        void onEvent(T data);
    }

    public Subscription<T> setEventCallback(EventCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void cancel() {
        callback = null;
    }

    public void deliver(T data) {
        if (callback != null) callback.onEvent(data);
    }
}
