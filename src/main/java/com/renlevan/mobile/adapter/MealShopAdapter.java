/*
 * Feeds an expandable list of groceries. Each group is a category name with its image, and each
 * child is an item with a check mark that the user toggles. Children are found by using the
 * group's header string as a key into mealDataChild, so headers and map keys must match. Group
 * images come from a category list parsed from stored JSON when the adapter is built. Toggling a
 * check mark updates the button at once and reports the group, the child and the new state to the
 * hosting MealShop_TabFragment.
 */
package com.renlevan.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.GroceryItemsListed;
import com.renlevan.mobile.apientity.GroceryListObject;
import com.renlevan.mobile.tabfragment.MealShop_TabFragment;

import infrastructure.AppComman;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MealShopAdapter extends BaseExpandableListAdapter {
    Context context;
    List<String> mealtDataHeader;
    HashMap<String, ArrayList<GroceryItemsListed>> mealDataChild;
    Fragment fragment;
    ArrayList<GroceryListObject> groceryListObjects;

    public MealShopAdapter(Context context, List<String> mealtDataHeader, HashMap<String,
            ArrayList<GroceryItemsListed>> mealDataChild,ArrayList<GroceryListObject> groceryListObjects,Fragment fragment) {
        this.context = context;
        this.mealDataChild = mealDataChild;
        this.mealtDataHeader = mealtDataHeader;
        // Parsed once here with Gson from the JSON text AppComman returns, so later changes to
        // that stored text are not seen by this adapter.
        this.groceryListObjects =  new Gson().fromJson(AppComman.getInstance(context).getGresoryList(), new TypeToken<ArrayList<GroceryListObject>>(){}.getType());
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        return mealtDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
            // Each header must have an entry in mealDataChild; a missing key yields null and this
            // call throws.
            return mealDataChild.get(mealtDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mealtDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

            return mealDataChild.get(mealtDataHeader.get(groupPosition)).get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids carry no identity across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String titileName = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent, so the root's layout_ attributes from the XML
            // are not applied.
            convertView = infalInflater.inflate(R.layout.meal_shop_row, null);
        }
        TextView textTitle = (TextView) convertView
                .findViewById(R.id.mealTitle);
        SimpleDraweeView img =(SimpleDraweeView)convertView.findViewById(R.id.meal_image);
        textTitle.setText(titileName);
        String imageUrl = null;
        // The loop does not break. When several categories share the name, the last one's image is
        // used; when none match, imageUrl stays null and is passed on as null.
        for(GroceryListObject obj : groceryListObjects){
            if(obj.getGroceryCategoryName().equals(titileName))
              imageUrl = obj.getImage();
        }

        img.setController(AppComman.getDraweeController(img,imageUrl,400));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final GroceryItemsListed  groceryItem = (GroceryItemsListed) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.meal_chaild_shop_row, null);
        }

        TextView textChild = (TextView) convertView
                .findViewById(R.id.childText);
        textChild.setText(groceryItem.getName()+" , "+groceryItem.getQuantity()+" "+groceryItem.getWeight());
        final ImageView checkedBtn = (ImageView)convertView.findViewById(R.id.checkedBtn);
        // Rows are recycled, so the selection is reset from the item on every call instead of
        // being left over from a previous child.
        if(groceryItem.isChecked())
            checkedBtn.setSelected(true);
        else
            checkedBtn.setSelected(false);

        // A new listener replaces the old one on each call and captures this call's positions, so
        // a recycled row reports the child it now shows. The button flips its own state, and the
        // item changes only through the fragment.
        checkedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkedBtn.isSelected()) {
                    ((MealShop_TabFragment) fragment).setLoacalData(groupPosition, childPosition, false);
                    checkedBtn.setSelected(false);
                }
                else
                {
                    ((MealShop_TabFragment) fragment).setLoacalData(groupPosition, childPosition, true);
                    checkedBtn.setSelected(true);

                }

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
