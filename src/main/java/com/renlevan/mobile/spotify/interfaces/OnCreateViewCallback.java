/*
 * Single-method callback that hands a created View to its implementer.
 */
package com.renlevan.mobile.spotify.interfaces;

import android.view.View;

public interface OnCreateViewCallback {
    void viewCreated(View view);
}
