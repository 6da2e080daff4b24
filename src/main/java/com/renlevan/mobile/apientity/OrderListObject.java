/*
 * One past order line parsed from JSON, with read-only getters. Price and quantity come as strings
 * and need parsing before any sum. The currency symbol is held apart from the price, so a display
 * joins them itself.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class OrderListObject {

    @SerializedName("orderId")
    String orderId;

    @SerializedName("productName")
    String productName;

    @SerializedName("image")
    String image;

    @SerializedName("price")
    String price;

    @SerializedName("quantity")
    String quantity;

    @SerializedName("currency_symbol")
    String currency_symbol;

    /**
     * Kept as the raw text sent; no date parsing happens here.
     */
    @SerializedName("createdate")
    String createdate;

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getCreatedate() {
        return createdate;
    }
}
