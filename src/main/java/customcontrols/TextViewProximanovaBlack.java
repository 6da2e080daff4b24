package customcontrols;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that always uses the ProximaNovaBlack font from assets.
 */
public class TextViewProximanovaBlack extends TextView {
    /**
     * @param context Context
     */
    public TextViewProximanovaBlack(Context context) {
        super(context);
        // Font is set after super so it replaces any typeface set through XML attributes.
        setTypeface(context);
    }
    /**
     * @param context Context
     * @param attrs   attribute set
     */
    public TextViewProximanovaBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }
    /**
     * @param context      context
     * @param attrs        attribute set
     * @param defStyleAttr style
     */
    public TextViewProximanovaBlack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);
    }
    /**
     * Takes a Context, so it does not override TextView.setTypeface(Typeface).
     */
    private void setTypeface(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaBlack.otf"));
    }
}
