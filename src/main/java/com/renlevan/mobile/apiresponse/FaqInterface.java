/*
 * Holds the FAQ result body nested in FaqResponse: a record count and the faqs array, mapped to
 * FaqObject items. It does not extend BaseResponse, so it carries no errorcode.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.FaqObject;

import java.util.ArrayList;

public class FaqInterface {

    /**
     * Stays 0 when absent; this class does not tie it to the list size.
     */
    @SerializedName("foundrecords")
    int foundrecords;
    @SerializedName("faqs")
    ArrayList<FaqObject> faqObjectArrayList;

    public int getFoundrecords() {
        return foundrecords;
    }

    public void setFoundrecords(int foundrecords) {
        this.foundrecords = foundrecords;
    }

    /**
     * FAQ  List
     */
    public ArrayList<FaqObject> getFaqObjectArrayList() {
        return faqObjectArrayList;
    }

    public void setFaqObjectArrayList(ArrayList<FaqObject> faqObjectArrayList) {
        this.faqObjectArrayList = faqObjectArrayList;
    }
}
