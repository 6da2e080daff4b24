/*
 * Shows a weight picker with three wheels, inflated from a layout, and reports the choice to the
 * host activity. onCreateDialog loads each wheel's labels from string-array resources and its
 * starting index from AppComman. DONE saves the three indexes back to AppComman before calling
 * OnPickerListener, so the next dialog opens where this one left off. The host activity must
 * implement OnPickerListener.
 */
package com.renlevan.mobile.dialoghelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.renlevan.mobile.R;

import infrastructure.AppComman;

public class WeightPickerDialog extends DialogFragment {
    private OnPickerListener onPickerListener;
    /**
     * Host activity, assigned in onCreateDialog; it inflates the layout and gives access to
     * AppComman.
     */
    private Activity mContext;

    /** Used by the system when it re-creates the dialog, with the arguments set below. */
    public WeightPickerDialog() {
    }

    /**
     * Only the title and message go into the arguments; the wheel contents are read from resources
     * each time the dialog is created.
     */
    public WeightPickerDialog(Activity context, String title, String msg) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getArguments().getString("title"), msg = getArguments().getString("msg");
        mContext = getActivity();
        // The activity must implement OnPickerListener, or this cast throws ClassCastException.
        onPickerListener = (OnPickerListener) mContext;
        final NumberPicker npWeight, npWeightPoint, npWeightUnit;
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the AlertDialog provides the container once the view
        // is set.
        View alertView = mContext.getLayoutInflater().inflate(R.layout.layout_weight_dialogpicker, null);
        alertBuilder.setView(alertView);

        alertBuilder.setTitle(title);
        alertBuilder.setMessage(msg);
        npWeight = (NumberPicker) alertView.findViewById(R.id.np_weight);
        npWeightPoint = (NumberPicker) alertView.findViewById(R.id.np_weight_point);
        npWeightUnit = (NumberPicker) alertView.findViewById(R.id.np_weight_value);

        // Each wheel's value is an index into the matching array here, from 0 to length-1.
        final String weightValue[] = getResources().getStringArray(R.array.weight_list);
        final String weightPoint[] = getResources().getStringArray(R.array.weight_point);
        final String weightUnit[] = getResources().getStringArray(R.array.weight_unit);


        npWeight.setMinValue(0);
        npWeight.setMaxValue(weightValue.length - 1);
        npWeight.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npWeight.setDisplayedValues(weightValue);
        npWeight.setWrapSelectorWheel(true);
        // Restores the index saved by the last DONE press; min, max and labels are set first, so
        // this index refers to an entry of this array.
        npWeight.setValue(AppComman.getInstance(mContext).getLastWeight());


        npWeightPoint.setMinValue(0);
        npWeightPoint.setMaxValue(weightPoint.length - 1);
        npWeightPoint.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npWeightPoint.setDisplayedValues(weightPoint);
        npWeightPoint.setWrapSelectorWheel(true);
        npWeightPoint.setValue(AppComman.getInstance(mContext).getLastPoint());


        npWeightUnit.setMinValue(0);
        npWeightUnit.setMaxValue(weightUnit.length - 1);
        npWeightUnit.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npWeightUnit.setDisplayedValues(weightUnit);
        npWeightUnit.setWrapSelectorWheel(true);
        npWeightUnit.setValue(AppComman.getInstance(mContext).getLastUnit());





        alertBuilder.setPositiveButton("DONE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // The indexes are saved before the callback, so the next dialog reopens on the
                // same three positions.
                AppComman.getInstance(mContext).setLastWeight(npWeight.getValue());
                AppComman.getInstance(mContext).setLastPoint(npWeightPoint.getValue());
                AppComman.getInstance(mContext).setLastUnit(npWeightUnit.getValue());

                // Weight and point are passed as label strings but the unit only as its index, so
                // the listener must map it through the unit array itself.
                onPickerListener.onValueChange(weightValue[npWeight.getValue()], weightPoint[npWeightPoint.getValue()], npWeightUnit.getValue());
            }
        });
        alertBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel leaves the saved indexes as they were, so the next dialog still opens on
                // the last confirmed choice.
                onPickerListener.onCancel();
            }
        });
        return alertBuilder.create();
    }

    public interface OnPickerListener {
        public void onValueChange(String weight, String weightPoint, int unit);

        public void onCancel();
    }

}
