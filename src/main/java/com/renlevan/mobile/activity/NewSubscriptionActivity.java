/*
 * Shows monthly and yearly subscription offers and starts the store purchase for the one tapped.
 * onCreate fills the greeting and the terms text and creates a BillingManager. Once billing setup
 * reports OK, onManagerReady fetches the promotional SKU ids and queries their details, and the
 * listener fills in the price and per-week texts. Tapping a plan selects it and, once details have
 * arrived, launches the purchase flow for skus index 0 (monthly) or index 1 (yearly). Results
 * arrive in onPurchasesUpdated, which acknowledges purchases, stores the last one and leaves the
 * screen.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.billing.BillingManager;
import com.renlevan.mobile.billing.BillingProvider;
import com.renlevan.mobile.model.SkuRowData;

import customcontrols.CustomTypefaceSpan;

import infrastructure.AppComman;
import infrastructure.AppUtils;
import infrastructure.CurrencyUtils;
import infrastructure.MyPreference;

import java.util.ArrayList;
import java.util.List;

public class NewSubscriptionActivity extends AppCompatActivity implements BillingProvider {
    private static final String TAG = "DiscountActivity";
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.tv_yr_symbol)
    TextView tv_yr_symbol;
    @BindView(R.id.tv_mon_symbol)
    TextView tv_mon_symbol;
    @BindView(R.id.tv_yr_amount)
    TextView tv_yr_amount;
    @BindView(R.id.tv_mon_amount)
    TextView tv_mon_amount;
    @BindView(R.id.tv_yr_desc)
    TextView tv_yr_desc;
    @BindView(R.id.tv_terms_policy)
    TextView termCondition;

    @BindView(R.id.rl_monthly)
    LinearLayout rl_monthly;

    @BindView(R.id.rl_yearly)
    LinearLayout rl_yearly;

    @BindView(R.id.tv_monthly_desc)
    TextView tv_monthly_desc;

    private BillingManager mBillingManager;
    /**
     * Set to this activity itself in onManagerReady; handleManagerAndUiReady reaches the
     * BillingManager through it.
     */
    private BillingProvider mBillingProvider;

    /**
     * Detail rows filled by the SKU listener. While the list is empty, tapping a plan only changes
     * the selection.
     */
    private List<SkuRowData> inList = new ArrayList<SkuRowData>();
    /**
     * Promo SKU ids from the BillingManager, read by position: index 0 is treated as monthly and
     * index 1 as yearly.
     */
    private List<String> skus;

    /**
     * 0 means monthly and 1 yearly. It starts at 0 to match the monthly row selected in onCreate.
     */
    private int selectedSubscriptionType = 0;
    /**
     * Taken from the "fromPersonalise" intent extra; it decides where a completed purchase leads.
     */
    private boolean fromPersonalise;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subscription);

        ButterKnife.bind(this);

        UserProfileObject myUser = new Gson().fromJson(AppComman.getInstance(NewSubscriptionActivity.this).getUserObject(), UserProfileObject.class);
        if (myUser != null) {
            // The greeting uses the first whitespace-separated word of the stored name, so "Ann
            // Lee" gives "Ann".
            String[] name = myUser.getName().split("\\s+");
            userName.setText(getString(R.string.hello, name[0]));
        }

        if (getIntent() != null) {
            fromPersonalise = getIntent().getBooleanExtra("fromPersonalise", false);
            // When the screen is opened from personalisation, the name from getUserData replaces
            // the one parsed from the stored JSON.
            if (fromPersonalise) {
                String[] name = AppComman.getInstance(NewSubscriptionActivity.this).getUserData().getName().split("\\s+");
                userName.setText(getString(R.string.hello, name[0]));
            }
        }

        // Currency symbols are hidden because the amounts set later use SkuDetails' formatted
        // price string as it is.
        tv_yr_symbol.setVisibility(View.GONE);
        tv_mon_symbol.setVisibility(View.GONE);

        rl_monthly.setSelected(true);
        rl_yearly.setSelected(false);

        SpannableString termString = new SpannableString(Html.fromHtml(getResources().getString(R.string.terms_policy_subscription)));
        ClickableSpan termClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewSubscriptionActivity.this, TermAndConditionActivity.class);
                intent.putExtra(MyPreference.className, getResources().getString(R.string.termAndCondition));
                startActivity(intent);

            }
        };
        ClickableSpan privacyclick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewSubscriptionActivity.this, TermAndConditionActivity.class);
                intent.putExtra(MyPreference.className, getResources().getString(R.string.privacyPolicy));
                startActivity(intent);
            }
        };
        // The spans cover fixed character ranges of the text rendered from the HTML resource, so
        // changing that string's wording means moving these offsets too. Each range gets a click
        // handler and black text.
        termString.setSpan(termClick, 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termString.setSpan(privacyclick, 62, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 62, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termCondition.setText(termString);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their handlers.
        termCondition.setMovementMethod(LinkMovementMethod.getInstance());
        BillingClientStateListener mBillingSetupListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup moves on to querying SKU details; any other code leaves the
                // prices unset.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onManagerReady(NewSubscriptionActivity.this);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        };
        mBillingManager = new BillingManager(NewSubscriptionActivity.this, mBillingSetupListener);
    }

    void onStartJourneyClick() {

        // Until details have loaded, nothing is purchased, but the tapped row stays selected.
        if (inList != null && inList.size() > 0 && skus != null) {
            if (selectedSubscriptionType == 0) {

                // for month
                if (skus.get(0) != null) {
                    mBillingManager.startPurchaseFlow(skus.get(0), BillingClient.SkuType.SUBS);
                }

            } else {
                // for year
                if (skus.get(1) != null) {
                    mBillingManager.startPurchaseFlow(skus.get(1), BillingClient.SkuType.SUBS);
                }
            }
        }
    }

    @OnClick(R.id.rl_monthly)
    void onMonthClick() {
        // Selecting a row also starts the purchase at once; this class has no separate confirm
        // step.
        rl_monthly.setSelected(true);
        rl_yearly.setSelected(false);
        selectedSubscriptionType = 0;
        onStartJourneyClick();
    }

    @OnClick(R.id.rl_yearly)
    void onYealyClick() {
        rl_monthly.setSelected(false);
        rl_yearly.setSelected(true);
        selectedSubscriptionType = 1;
        onStartJourneyClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
        mBillingManager.destroy();
    }

    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    private void onManagerReady(BillingProvider billingProvider) {
        mBillingProvider = billingProvider;
        handleManagerAndUiReady();
    }

    private void handleManagerAndUiReady() {
        // When the code is not OK or the list is null, and again when no details came back, the
        // response code is passed to displayAnErrorIfNeeded.
        final SkuDetailsResponseListener listener = (billingResult, skuDetailsList) -> {
            final int responseCode = billingResult.getResponseCode();
            if (responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
                displayAnErrorIfNeeded(responseCode);
            } else {
                for (SkuDetails skuDetails : skuDetailsList) {
                    Log.i(TAG, "Found sku: " + skuDetails);
                    inList.add(new SkuRowData(
                            skuDetails.getSku(),
                            skuDetails.getTitle(),
                            skuDetails.getPrice(),
                            skuDetails.getDescription(),
                            skuDetails.getType(),
                            skuDetails.getPriceCurrencyCode(),
                            skuDetails.getPriceAmountMicros()));
                }
                if (inList.size() == 0) {

                    displayAnErrorIfNeeded(responseCode);

                } else {
                    for (int i = 0; i < inList.size(); i++) {
                        String currencyCode = inList.get(i).getCurrencyCode();
                        String currencySymbol = CurrencyUtils.getCurrencySymbol(currencyCode);
                        long priceAmountMicros = inList.get(i).getPriceAmountMicros();
                        String priceVal = inList.get(i).getPrice();
                        if (!TextUtils.isEmpty(inList.get(i).getPrice())) {
                            Log.i(TAG, "Found sku: " + i + " :" + inList.get(i).getSku());
                            // A row counts as monthly when its SKU contains skus.get(0). Every
                            // other row with a price fills the yearly texts.
                            if (inList.get(i).getSku().contains(skus.get(0))) {
                                tv_mon_amount.setText(String.format(" %s", priceVal));

                                // The trial SKU gets a description whose first "FREE" is coloured
                                // pink and set bold. The span ends four characters after that
                                // word's start in the formatted string.
                                if(skus.get(0).equalsIgnoreCase("example_fit_30day.trial")){
                                    String contentText = getString(R.string.sub_month_trial_desc, priceVal);
                                    SpannableString spannable = new SpannableString(contentText);
                                    int boldStartIndex = contentText.indexOf("FREE");
                                    int boldEndIndex = boldStartIndex + 4;
                                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_color)), boldStartIndex, boldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new CustomTypefaceSpan(AppUtils.getProximaBoldTypeFace(this)), boldStartIndex, boldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_monthly_desc.setText(spannable);
                                } else if (!TextUtils.isEmpty(currencyCode) && priceAmountMicros > 0 && !TextUtils.isEmpty(currencySymbol)) {
                                    // Weekly cost from the monthly price is twelve months spread
                                    // over 52 weeks, in micros, with integer division: 9,990,000
                                    // micros gives 119,880,000 / 52 = 2,305,384.
                                    long weekCost = ((priceAmountMicros * 12) / 52);
                                    tv_monthly_desc.setText(String.format("JOIN FOR ONLY %s%s / WEEK", currencySymbol, CurrencyUtils.getAmount(weekCost)));

                                } else {

                                    // Without a currency code, a positive price and a known
                                    // symbol, a fixed billed-monthly text replaces the weekly
                                    // figure.
                                    tv_monthly_desc.setText(getString(R.string.sub_billed_monthly));
                                }
                            } else {
                                tv_yr_amount.setText(String.format(" %s", priceVal));
                                if (!TextUtils.isEmpty(currencyCode) && priceAmountMicros > 0 && !TextUtils.isEmpty(currencySymbol)) {
                                    // The yearly price is spread over 52 weeks: 59,990,000 micros
                                    // gives 1,153,653 after integer division.
                                    long weekCost = (priceAmountMicros / 52);
                                    tv_yr_desc.setText(String.format("JOIN FOR ONLY %s%s / WEEK", currencySymbol, CurrencyUtils.getAmount(weekCost)));
                                } else {
                                    tv_yr_desc.setText(getString(R.string.sub_billed_annually));
                                }
                            }
                        }
                    }
                }
            }
        };

        // skus must be set before the query, because both the listener and onStartJourneyClick
        // read it by index.
        skus = mBillingProvider.getBillingManager().getPromoSubscriptionSKUs();

        mBillingProvider.getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, skus, listener);


    }

    @Override
    public void onBackPressed() {
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so back does not return to the previous screen.
        finishAffinity();
    }

    /**
     * On OK or already-owned with purchases, each purchase is acknowledged and appended to the
     * BillingManager's purchase list. The last purchase's package, SKU and token are then stored
     * before navigating away.
     */
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

        if (purchases != null && purchases.size() > 0) {
            if (responseCode == BillingClient.BillingResponseCode.OK || responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                for (Purchase purchase : purchases) {
                    mBillingManager.acknowledge(purchase);
                }
                getBillingManager().getPurchaseItems().getPurchasesList().addAll(purchases);
                AppComman.getInstance(this).setString(MyPreference.inAppPurchasePackage,
                        purchases.get(purchases.size() - 1).getPackageName());
                AppComman.getInstance(this).setString(MyPreference.inAppPurchaseSubscriptionId,
                        purchases.get(purchases.size() - 1).getSku());
                AppComman.getInstance(this).setString(MyPreference.inAppPurchaseToken,
                        purchases.get(purchases.size() - 1).getPurchaseToken());

                navigateToPersonaliseOrHomeActivity();
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // On cancel with purchases, the stored purchase list is replaced by the returned
                // ones and the screen stays open.
                Purchase.PurchasesResult purchasesResult = getBillingManager().getPurchaseItems();
                purchasesResult.getPurchasesList().clear();
                purchasesResult.getPurchasesList().addAll(purchases);


            } else {
                // Handle any other error codes.
                displayAnErrorIfNeeded(responseCode);
            }

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Already-owned with no purchase list still counts as owning the item and navigates
            // away.
            navigateToPersonaliseOrHomeActivity();


        } else {
            // Handle any other error codes.
            displayAnErrorIfNeeded(responseCode);
        }

    }

    private void navigateToPersonaliseOrHomeActivity() {

        // The item is marked as owned before leaving, whichever route follows.
        AppComman.getInstance(this).setItemOwned(true);

        AppUtils.alarm(false, this);

        // From personalisation, PersonaliseActivity starts and the affinity's stack is closed.
        // Otherwise only this screen closes, with a slide-down exit that must follow finish.
        if (fromPersonalise) {
            startActivity(new Intent(NewSubscriptionActivity.this, PersonaliseActivity.class));
            finishAffinity();
        } else {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down);

        }

    }

    private void displayAnErrorIfNeeded(final int responseCode) {
    }


}
