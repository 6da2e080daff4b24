/*
 * Inflates fragment_directions and renders the "Directions" argument as HTML in its text view.
 */
package com.renlevan.mobile.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renlevan.mobile.R;

/**
 * Directions tab of the meal details screens: shows the "Directions" argument.
 */
public class DirectionsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directions, container, false);
        TextView directionsText = view.findViewById(R.id.directionsText);
        // getArguments must not be null, so the fragment needs a Bundle at creation. A missing key
        // gives "", which shows empty text, and Html.fromHtml turns tags into styled text.
        directionsText.setText(Html.fromHtml(getArguments().getString("Directions", "")));
        return view;
    }
}
