/*
 * Groups one order: an id read from the key OrderId, with a capital O, and its OrderListObject
 * lines under the key item.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyOrderObject {

    @SerializedName("OrderId")
    String OrderId;

    @SerializedName("item")
    ArrayList<OrderListObject> orderListObjectArrayList;

    public String getOrderId() {
        return OrderId;
    }

    /**
     * The field name starts with a capital, so the bare name OrderId here is the field, not a
     * type.
     */
    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public ArrayList<OrderListObject> getOrderListObjectArrayList() {
        return orderListObjectArrayList;
    }

    public void setOrderListObjectArrayList(ArrayList<OrderListObject> orderListObjectArrayList) {
        this.orderListObjectArrayList = orderListObjectArrayList;
    }
}
