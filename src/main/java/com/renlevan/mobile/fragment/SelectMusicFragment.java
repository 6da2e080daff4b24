/*
 * Shows two music-source options and reacts when one is tapped. The tap stores a type code through
 * AppComman and then notifies the registered SelectMusicInterface. setSelectMusicInterface must be
 * called before the user taps. initial() must be called before the view is created if the heading
 * should stay visible.
 */
package com.renlevan.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlevan.mobile.R;
import com.renlevan.mobile.spotify.interfaces.SelectMusicInterface;

import infrastructure.AppComman;

public class SelectMusicFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView. Both views are used only to attach the click
     * listeners below.
     */
    @BindView(R.id.spotifyView)
    FrameLayout spotifyView;
    @BindView(R.id.deviceMusicView)
    FrameLayout deviceMusicView;
    private SelectMusicInterface selectMusicInterface;
    /**
     * Defaults to false, which hides the heading. Only initial() sets it to true.
     */
    private boolean initial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_music, container, false);
        ButterKnife.bind(this, view);
        // This is read only when the view is created. Calling initial() afterwards has no effect
        // until the view is created again.
        if (!initial) {
            view.findViewById(R.id.heading).setVisibility(View.GONE);
        }
        spotifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type code "S" is saved before the callback runs, so the callback can already
                // read the stored choice.
                AppComman.getInstance(getActivity()).setMusicType("S");
                selectMusicInterface.musicProviderSelected();
            }
        });
        deviceMusicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device view stores "D" in the same slot, so the most recent tap decides the
                // saved value.
                AppComman.getInstance(getActivity()).setMusicType("D");
                selectMusicInterface.musicProviderSelected();
            }
        });
        return view;
    }

    public void setSelectMusicInterface(SelectMusicInterface selectMusicInterface) {
        this.selectMusicInterface = selectMusicInterface;
    }

    /**
     * Keeps the heading visible, but only if called before onCreateView.
     */
    public void initial() {
        initial = true;
    }
}
