// Stand-in for the GifView library's view (not served by any registry): a plain View. The app's
// layouts place it as a loading indicator, and the app only shows and hides it.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
