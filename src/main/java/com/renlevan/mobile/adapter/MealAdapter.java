/*
 * Lists meals as rows showing the timing, the name and an image loaded from a remote uploads
 * folder. Tapping a row or its name opens the details of that meal. Taps are passed to the hosting
 * fragment by adapter position.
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
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.FoodListObject;
import com.renlevan.mobile.tabfragment.Meal_TabFragment;

import infrastructure.AppComman;

import java.util.ArrayList;

public class MealAdapter extends RecyclerView.Adapter<MealAdapter.MealHolder> {
    ArrayList<FoodListObject> meatTitileList;
    Fragment fragment;

    public MealAdapter(Fragment fragment, ArrayList<FoodListObject> meatTitileList) {
        this.fragment = fragment;
        this.meatTitileList = meatTitileList;
    }

    @Override
    public MealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_row, parent, false);
        return new MealHolder(rowView);
    }

    @Override
    public void onBindViewHolder(MealHolder holder, int position) {
        FoodListObject entity = meatTitileList.get(position);
        holder.mealTitle.setText(entity.getMealTimings());
        holder.mealDeatils.setText(entity.getMealName());
        // The image URL is the fixed uploads path followed by the file name from the entity;
        // AppComman builds the Drawee controller that loads it.
        holder.meal_image.setController(AppComman.getDraweeController(holder.meal_image, "https://assets.example/wp-content/uploads/" + entity.getMealImage(), 300));
    }

    @Override
    public int getItemCount() {
        return meatTitileList.size();
    }

    public class MealHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mealTitle)
        TextView mealTitle;
        @BindView(R.id.mealDeatils)
        TextView mealDeatils;
        @BindView(R.id.meal_image)
        SimpleDraweeView meal_image;

        public MealHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The fragment must be a Meal_TabFragment or the cast throws. getAdapterPosition returns
         * NO_POSITION (-1) while the row is removed and the layout is not yet updated, and that
         * value is passed on unchanged.
         */
        @OnClick({R.id.parentLayout, R.id.mealDeatils})
        void openMealDetails() {
            ((Meal_TabFragment) fragment).moveToDeatils(getAdapterPosition());
        }
    }
}
