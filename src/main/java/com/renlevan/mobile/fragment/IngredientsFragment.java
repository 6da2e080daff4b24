/*
 * Shows the HTML text passed under the "Ingredients" argument.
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
 * Ingredients tab of the meal details screens: shows the "Ingredients" argument.
 */
public class IngredientsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ingredients, container, false);
        TextView ingredientsText = view.findViewById(R.id.ingredientsText);
        // The creator must set arguments. The string is parsed as HTML, so tags such as <br>
        // become line breaks, and a missing key shows an empty view.
        ingredientsText.setText(Html.fromHtml(getArguments().getString("Ingredients", "")));
        return view;
    }
}
