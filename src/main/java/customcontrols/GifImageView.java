/*
 * Loads a GIF resource with Glide into this view itself. Glide ties the request to the view, so a
 * later load replaces the earlier one.
 */
package customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ImageView that plays an animated GIF resource.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageResource(int resId) {
        Glide.with(this).asGif().load(resId).into(this);
    }
}
