/*
 * Holds one quote: a numeric id, a screen value, the quote text and an image reference, all mapped
 * by Gson.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class QuoteObject {

    @SerializedName("quotesId")
    int quotesId;

    @SerializedName("screen")
    String screen;

    /**
     * Here the key quotes holds a single string, whereas in QuoteInterface the same key holds the
     * list of these objects.
     */
    @SerializedName("quotes")
    String quotes;

    @SerializedName("quotesImage")
    String quotesImage;

    public int getQuotesId() {
        return quotesId;
    }

    public void setQuotesId(int quotesId) {
        this.quotesId = quotesId;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getQuotes() {
        return quotes;
    }

    public void setQuotes(String quotes) {
        this.quotes = quotes;
    }

    public String getQuotesImage() {
        return quotesImage;
    }

    public void setQuotesImage(String quotesImage) {
        this.quotesImage = quotesImage;
    }
}
