/*
 * One product line parsed from JSON, with name, quantity, total price, currency code and symbol.
 * Each is exposed as read-only text, so amounts must be parsed before any calculation.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class ProductObject {

    @SerializedName("name")
    String name;

    @SerializedName("quantity")
    String quantity;

    @SerializedName("totalPrice")
    String totalPrice;

    @SerializedName("currency")
    String currency;

    @SerializedName("currency_symbol")
    String currency_symbol;

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }
}
