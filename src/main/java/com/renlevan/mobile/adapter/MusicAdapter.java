/*
 * Shows a list of song titles, one text row each, reusing the equipment list row layout whose
 * equipmentName view holds the title.
 */
package com.renlevan.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlevan.mobile.R;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicHolder> {

    /**
     * The list is stored by reference, so changes to it appear once the adapter is notified.
     */
    List<String> songs;
    Fragment fragment;

    public MusicAdapter(Fragment fragment, List<String> songs) {
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public MusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.equoment_list_row, parent, false);
        return new MusicHolder(view);
    }

    @Override
    public void onBindViewHolder(MusicHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, which is the current
        // size of songs.
        holder.titileText.setText(songs.get(position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * The holder's single field is filled by ButterKnife.bind through the generated binding class.
     */
    public class MusicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.equipmentName)
        TextView titileText;

        public MusicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
