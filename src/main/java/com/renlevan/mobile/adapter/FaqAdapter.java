/*
 * Lists FAQ entries through a plain list adapter, filling each row's title and description from a
 * FaqObject and rendering both as HTML.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.FaqObject;

import java.util.ArrayList;

public class FaqAdapter extends android.widget.BaseAdapter {
    Context mContext;
    int layoutResourceId;
    private ArrayList<FaqObject> dataSet;

    public FaqAdapter(Context mContext, int layoutResourceId, ArrayList<FaqObject> dataSet) {
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.dataSet = dataSet;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (dataSet != null)
            return dataSet.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed; rows are built from dataSet by position only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A recycled row is reused and only its two texts are replaced. Inflating a new row needs
        // mContext to be an Activity for the cast to succeed.
        if (row == null) {

            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
        }
        FaqObject dataItem = dataSet.get(position);

        TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) row.findViewById(R.id.tv_desc);
        tv_title.setText(Html.fromHtml(dataItem.getTitle()));
        tv_desc.setText(Html.fromHtml(dataItem.getContent()));
        return row;
    }
}
