/*
 * Shows the products of an order as rows with quantity and name, a formatted total price with its
 * currency symbol, and the currency code.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.ProductObject;

import java.util.ArrayList;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemHolder> {
    ArrayList<ProductObject> productListObjectArrayList;
    Activity activity;

    public ItemListAdapter(Activity activity, ArrayList<ProductObject> productListObjectArrayList) {
        this.activity = activity;
        this.productListObjectArrayList = productListObjectArrayList;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_product_item, parent, false);
        return new ItemHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ProductObject productObject = productListObjectArrayList.get(position);
        // For example, quantity 2 and name Tea give 2 x Tea.
        holder.productName.setText(productObject.getQuantity()+" x "+productObject.getName());
        // The price arrives as text and is parsed, so a non-numeric value throws. Two decimals are
        // kept, so 12.5 becomes 12.50, written with the default locale's decimal mark.
        String priceText = String.format("%.2f",Float.valueOf(productObject.getTotalPrice()));

        // API 24 added the fromHtml overload that takes flags; older releases only have the
        // one-argument call. Both decode HTML, so a currency symbol sent as an entity is shown as
        // its character.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            holder.totalPrice.setText(Html.fromHtml(productObject.getCurrency_symbol() + priceText, Html.FROM_HTML_MODE_COMPACT));
        }else {
            holder.totalPrice.setText(Html.fromHtml(productObject.getCurrency_symbol() + priceText));
        }
        holder.courancy.setText(productObject.getCurrency());
    }

    @Override
    public int getItemCount() {
        return productListObjectArrayList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.courancy)
        TextView courancy;
        @BindView(R.id.totalPrice)
        TextView totalPrice;
        @BindView(R.id.productName)
        TextView productName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
