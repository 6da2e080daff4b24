/*
 * Input filter that accepts an edit only when the text it would produce parses as an integer
 * between two bounds, which may be given in either order; any other edit is dropped.
 */
package customcontrols;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    /**
     * The Min max.
     */
    private int min, max;

    /**
     *
     * @param min min value
     * @param max max value
     */
    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     *
     * @param min min value
     * @param max max value
     */
    public InputFilterMinMax(String min, String max) {
        // Throws NumberFormatException if either string is not an integer.
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would be after the edit: the existing text before the edit
            // point, then the inserted part, then the text after the replaced range. For example,
            // dest "1" with "5" typed at the end gives "15".
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        // An empty result rejects the change. This includes edits that would leave the field
        // empty, because "" does not parse.
        return "";
    }

    private boolean isInRange(int min, int max, int input) {
        // Whichever argument is larger serves as the upper bound, so (1, 10) and (10, 1) accept
        // the same values. When min equals max, the second branch accepts exactly that one value.
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }

}
