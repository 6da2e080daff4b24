/*
 * Shows a dialog with one scroll wheel over a given string array and reports either the chosen
 * string or a cancel to the host activity. The constructor stores the title, message and array in
 * the fragment arguments. onCreateDialog reads them back, builds the wheel, and casts the activity
 * to OnWeekSelectListener to deliver the result.
 */
package com.renlevan.mobile.dialoghelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;

public class WeekPickerDialog extends DialogFragment {
    /**
     * Assigned in onCreateDialog from the host activity; it is null before that.
     */
    private OnWeekSelectListener valueChangeListener;

    /** Used by the system when it re-creates the dialog, with the arguments set below. */
    public WeekPickerDialog() {
    }

    /**
     * The values go into the arguments bundle rather than fields, so onCreateDialog can read them
     * again after the system re-creates the fragment.
     */
    public WeekPickerDialog(Context context, String title, String msg, String range[]) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putStringArray("range", range);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getArguments().getString("title"), msg = getArguments().getString("msg");
        final String range[] = getArguments().getStringArray("range");
        // The activity must implement OnWeekSelectListener, or this cast throws ClassCastException.
        valueChangeListener = (OnWeekSelectListener) getActivity();
        final NumberPicker numberPicker = new NumberPicker(getActivity());

        numberPicker.setMinValue(0);

        // The wheel holds indexes from 0 to length-1 and shows the matching strings; for range
        // {"a","b","c"} the max is 2, and stopping on index 1 returns "b".
        numberPicker.setMaxValue(range.length - 1);

        // Blocks focus on the wheel's text field, so the value can only be changed by scrolling,
        // not by typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        numberPicker.setDisplayedValues(range);
        numberPicker.setWrapSelectorWheel(true);
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(title);
        alert.setMessage(msg);
        alert.setPositiveButton("DONE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Maps the selected index back to its string; the index always lies within the
                // array's bounds.
                valueChangeListener.onWeekSelect(range[numberPicker.getValue()]);
            }
        });
        alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                valueChangeListener.onWeekCancel();
            }
        });
        alert.setView(numberPicker);

        return alert.create();
    }

    public interface OnWeekSelectListener {
        public void onWeekSelect(String week);

        public void onWeekCancel();
    }
}
