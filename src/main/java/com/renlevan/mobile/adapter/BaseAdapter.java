/*
 * Generic RecyclerView adapter base that keeps its items in an ArrayList and sends the matching
 * RecyclerView notification after each change. The mutating methods are synchronized on the
 * adapter. add and addPosition call the sort hook before they look up where the item landed, so
 * the insert notification uses the index after sorting.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Activity activity;
    protected LayoutInflater inflater;
    protected List<T> list;

    public BaseAdapter(Activity activity) {
        this.activity = activity;
        this.list = new ArrayList();
        this.inflater = activity.getLayoutInflater();
    }

    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Empty hook that is package-private and synchronized; the shown add methods call it after
     * inserting.
     */
    synchronized void sort() {
    }

    public synchronized void add(T myObject) {
        this.list.add(myObject);
        sort();
        // indexOf returns the first equal element, so adding a duplicate reports the earlier
        // copy's index.
        notifyItemInserted(this.list.indexOf(myObject));
    }

    public synchronized void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public synchronized void addPosition(T object, int position) {
        this.list.add(position, object);
        sort();
        notifyItemInserted(this.list.indexOf(object));
    }

    public synchronized void removerPosition(int position) {
        this.list.get(position);
        this.list.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed index onward updates rows whose content depends on their
        // position.
        notifyItemRangeChanged(position, this.list.size());
    }

    public synchronized void updatePosition(T object, int position) {
        this.list.set(position, object);
        notifyItemChanged(position);
        notifyItemRangeChanged(position, this.list.size());
    }

    public ArrayList<T> getData() {
        // This returns the live backing list, not a copy. The cast holds because the constructor
        // creates an ArrayList.
        return (ArrayList) this.list;
    }
}
