/*
 * Wraps a quote result: the count under foundrecords and the QuoteObject list under quotes. The
 * count is read as sent and is not checked against the list size.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuoteInterface {

    @SerializedName("foundrecords")
    int foundrecords;

    @SerializedName("quotes")
    ArrayList<QuoteObject> quotes;

    public int getFoundrecords() {
        return foundrecords;
    }

    public void setFoundrecords(int foundrecords) {
        this.foundrecords = foundrecords;
    }

    public ArrayList<QuoteObject> getQuotes() {
        return quotes;
    }

    public void setQuotes(ArrayList<QuoteObject> quotes) {
        this.quotes = quotes;
    }
}
