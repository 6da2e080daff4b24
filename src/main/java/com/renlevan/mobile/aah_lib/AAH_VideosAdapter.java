package com.renlevan.mobile.aah_lib;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of an AAH_CustomRecyclerView: its rows are AAH_CustomViewHolders.
 */
public abstract class AAH_VideosAdapter extends RecyclerView.Adapter<AAH_CustomViewHolder> {
}
