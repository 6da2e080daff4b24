/*
 * Shows meals in a RecyclerView and narrows them by name through a Filter. Two lists are kept: the
 * full list passed to the constructor and the filtered list that rows are drawn from, and both
 * start as the same object. The filter builds its result off the main thread and swaps it in
 * through publishResults. Tapping a row passes the meal at that filtered position to
 * SwapMealActivity.moveToDetails, so the activity given to the constructor has to be a
 * SwapMealActivity or the cast throws.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.SwapMealActivity;
import com.renlevan.mobile.apientity.FoodListObject;

import infrastructure.AppComman;

import java.util.ArrayList;

public class SwapAdapter extends RecyclerView.Adapter<SwapAdapter.SwapHolder> implements Filterable {

    /**
     * swapListObjArrayList is the unfiltered source; positions index swapListObjArrayListFiltered,
     * which is either that same list or a filtered copy.
     */
    ArrayList<FoodListObject> swapListObjArrayList, swapListObjArrayListFiltered;
    int selectedPos = -1;
    Activity activity;

    public SwapAdapter(Activity activity, ArrayList<FoodListObject> swapListObjArrayList) {
        this.activity = activity;
        this.swapListObjArrayList = swapListObjArrayList;
        this.swapListObjArrayListFiltered = swapListObjArrayList;
    }

    @NonNull
    @Override
    public SwapHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SwapHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.swap_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SwapHolder holder, int position) {

        // Positions refer to the filtered list, so position 0 is the first match of the current
        // query, not necessarily the first meal.
        FoodListObject foodListObject = swapListObjArrayListFiltered.get(position);

        // The stored meal image name is appended to a fixed base URL to form the image address
        // passed to AppComman.
        holder.meal_image.setController(AppComman.getDraweeController(holder.meal_image, "https://cdn.example/wp-content/uploads/" + foodListObject.getMealImage(), 300));
        holder.mealTitle.setText(foodListObject.getMealName());


    }


    @Override
    public int getItemCount() {
        return swapListObjArrayListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. Its filter(query) runs performFiltering on a worker
        // thread and then publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<FoodListObject> filtered;
                if (charString.isEmpty()) {

                    // An empty query restores the full source list itself, not a copy, so the two
                    // fields point at the same list again.
                    filtered = swapListObjArrayList;
                } else {
                    ArrayList<FoodListObject> filteredList = new ArrayList<>();
                    for (FoodListObject row : swapListObjArrayList) {

                        // This is a case-insensitive substring match. For example, the query "pas"
                        // keeps "Pasta Bake" and "Couscous Pasta" but drops "Rice Bowl".
                        if (row.getMealName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                // The shown list is only replaced in publishResults, on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // After the swap, every row is redrawn against the new list, and earlier positions
                // no longer refer to the same meals.
                swapListObjArrayListFiltered = (ArrayList<FoodListObject>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class SwapHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.meal_image)
        SimpleDraweeView meal_image;
        @BindView(R.id.mealTitle)
        TextView mealTitle;


        public SwapHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The binding's debounced listener calls this for taps on parentLayout.
         */
        @OnClick(R.id.parentLayout)
        public void onClick(View view) {
            // A row tapped during removal or before layout reports NO_POSITION, so the tap is
            // ignored instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ((SwapMealActivity)activity).moveToDetails(swapListObjArrayListFiltered.get(getAdapterPosition()));

        }
    }
}
