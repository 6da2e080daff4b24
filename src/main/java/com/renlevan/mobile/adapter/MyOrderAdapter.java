/*
 * Lists orders in a RecyclerView, inflating one my_order_row for each OrderListObject in the list
 * passed to the constructor. The adapter keeps that list by reference, so the item count follows
 * the caller's list. Each holder's views are bound by ButterKnife once, when it is created.
 * onBindViewHolder then fills the image, product name, order ID, line total, quantity and date for
 * the row's position.
 */
package com.renlevan.mobile.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.OrderListObject;

import infrastructure.AppComman;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderHolder> {

    ArrayList<OrderListObject> result;
    Activity activity;

    public MyOrderAdapter(Activity activity, ArrayList<OrderListObject> result) {
        this.activity = activity;
        this.result = result;
    }

    @NonNull
    @Override
    public MyOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_row, null);

        return new MyOrderHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderHolder holder, int position) {

        OrderListObject orderListObject = result.get(position);

        String symbol = orderListObject.getCurrency_symbol();

        holder.sdvImage.setController(AppComman.getDraweeController(holder.sdvImage, orderListObject.getImage(), 300));
        holder.productName.setText(orderListObject.getProductName());
        // Both labels come from string resources so they follow the app's language; the value is
        // appended after a single space.
        holder.trasId.setText(activity.getResources().getString(R.string.orderid) + " " + orderListObject.getOrderId());
        // The shown price is the line total, unit price times quantity, with both parsed from
        // strings and formatted to two decimals. For example, price "12.5" and quantity "3" give
        // the symbol followed by "37.50". Text that is not a number makes parseFloat throw
        // NumberFormatException. String.format uses the default locale, so the decimal separator
        // can be a comma.
        holder.price.setText(symbol + String.format("%.2f",
                Float.parseFloat(orderListObject.getPrice()) * Float.parseFloat(orderListObject.getQuantity())));
        holder.qnt.setText(activity.getResources().getString(R.string.quantity) + " " + orderListObject.getQuantity());
        holder.ordOn.setText(orderListObject.getCreatedate());
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class MyOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.trasId)
        TextView trasId;
        @BindView(R.id.ordOn)
        TextView ordOn;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.qnt)
        TextView qnt;


        public MyOrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
