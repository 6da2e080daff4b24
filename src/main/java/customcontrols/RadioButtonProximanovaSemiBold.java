/*
 * Radio button that, in each constructor, sets a semibold font from the assets and installs two
 * color lists keyed on the checked state. One list is for the label text and one for the button
 * tint, so both turn the same pink when checked. The styling runs after the superclass
 * constructor, so it overrides any text color or tint that came from XML attributes.
 */
package customcontrols;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.renlevan.mobile.R;

/**
 * The type Radio button proximanova semi bold.
 */
public class RadioButtonProximanovaSemiBold extends AppCompatRadioButton {
    /**
     * @param context context
     */
    public RadioButtonProximanovaSemiBold(Context context) {
        super(context);
        setTypefaceAndStyle(context);
    }

    /**
     * @param context context
     * @param attrs   attribute set
     */
    public RadioButtonProximanovaSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypefaceAndStyle(context);
    }

    /**
     * @param context      context
     * @param attrs        attribute set
     * @param defStyleAttr style
     */
    public RadioButtonProximanovaSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypefaceAndStyle(context);
    }

    private void setTypefaceAndStyle(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "PROXIMANOVA-SEMIBOLD.OTF"));

        // Order matters: a ColorStateList uses the first spec that matches the current state, and
        // the negated entry matches whenever the button is not checked.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };
        // Label text is black when unchecked and pink when checked; colors pair with the states by
        // index.
        ColorStateList colorStateList = new ColorStateList(states, new int[]{
                context.getResources().getColor(android.R.color.black),
                context.getResources().getColor(R.color.pink_color)
        });

        // Button tint is gray when unchecked and pink when checked.
        ColorStateList colorStateList1 = new ColorStateList(states, new int[]{
                context.getResources().getColor(R.color.gray_text),
                context.getResources().getColor(R.color.pink_color)
        });
        setButtonTintList(colorStateList1);
        setTextColor(colorStateList);
        invalidate();
    }
}
