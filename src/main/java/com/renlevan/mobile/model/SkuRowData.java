/*
 * Holds one store product's identifier, display text, type and price for the paywall.
 */
package com.renlevan.mobile.model;

/**
 * Plain holder of one store product as the paywall lists it.
 */
public class SkuRowData {
    /**
     * The product identifier, the key used to look up or buy the product.
     */
    private String sku;
    private String title;
    /**
     * The price as a formatted display string; priceAmountMicros holds the same price as a number.
     */
    private String price;
    private String description;
    private String type;
    private String currencyCode;
    /**
     * Price in millionths of a unit of currencyCode; for example, 1,990,000 means 1.99.
     */
    private long priceAmountMicros;

    public SkuRowData(String sku, String title, String price, String description, String type, String currencyCode, long priceAmountMicros) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.description = description;
        this.type = type;
        this.currencyCode = currencyCode;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
