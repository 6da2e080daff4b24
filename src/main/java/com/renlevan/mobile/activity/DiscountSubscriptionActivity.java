/*
 * Shows a promotional subscription screen with a monthly and a yearly option, priced from the
 * billing store, and starts a purchase when either option is tapped. onCreate builds the terms and
 * privacy links and creates the billing manager. Once its setup reports OK, onManagerReady and
 * handleManagerAndUiReady fetch the promo SKU ids and query their details, and the async listener
 * fills inList and the price views. A tap on either option sets selectedSubscriptionType and
 * starts the purchase flow for the matching SKU index, but only after the query has filled inList.
 * onPurchasesUpdated acknowledges and records successful purchases, then leaves the screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.renlevan.mobile.R;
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

/**
 * Discount Offer period activity class
 */
public class DiscountSubscriptionActivity extends AppCompatActivity implements BillingProvider {

    private BillingManager mBillingManager;
    /**
     * Set to this activity itself once billing setup succeeds, so its getBillingManager call
     * returns mBillingManager.
     */
    private BillingProvider mBillingProvider;

    /**
     * Promo subscription SKU ids from the billing manager; index 0 is the monthly option and index
     * 1 the yearly one, and it stays null until billing setup succeeds.
     */
    private List<String> skus;
    private static final String TAG = "DiscountActivity";
    /**
     * Read from the intent extra; decides whether a finished purchase opens PersonaliseActivity or
     * just closes this screen.
     */
    private boolean fromPersonalise;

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

    /**
     * SKU details collected by the query listener; a non-empty list is what lets
     * onStartJourneyClick start a purchase.
     */
    private List<SkuRowData> inList = new ArrayList<>();
    /**
     * 0 selects skus index 0 (monthly), any other value selects index 1 (yearly).
     */
    private int selectedSubscriptionType = 0;

    private Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_subscription);
        ButterKnife.bind(this);

        if (getIntent()!=null){
            fromPersonalise = getIntent().getBooleanExtra("fromPersonalise", false);
        }

        // The symbol views stay hidden because the price strings put in the amount views come from
        // SkuDetails.getPrice, which is already formatted with its currency.
        tv_yr_symbol.setVisibility(View.GONE);
        tv_mon_symbol.setVisibility(View.GONE);

        // Monthly starts as the highlighted option, matching selectedSubscriptionType 0.
        rl_monthly.setSelected(true);
        rl_yearly.setSelected(false);

        // Html.fromHtml strips the markup first, so the span offsets below count characters of the
        // rendered text, not of the raw resource.
        SpannableString spanString = new SpannableString(Html.fromHtml(getResources()
                .getString(R.string.terms_policy_subscription)));

        final ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                Intent intent= new Intent(DiscountSubscriptionActivity.this, TermAndConditionActivity.class);
                intent.putExtra(MyPreference.className, getResources().getString(R.string.termAndCondition));
                startActivity(intent);

            }
        };
        final ClickableSpan clickableSpan6 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                Intent intent= new Intent(DiscountSubscriptionActivity.this, TermAndConditionActivity.class);
                intent.putExtra(MyPreference.className,getResources().getString(R.string.privacyPolicy));
                startActivity(intent);
            }
        };
        // Both link ranges are fixed character offsets, so rewording or translating the resource
        // string moves the links onto other words; each range gets a click span and a gray color.
        spanString.setSpan(clickableSpan1,39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_text)),39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan6,62, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_text)),62, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termCondition.setText(spanString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        termCondition.setMovementMethod(LinkMovementMethod.getInstance());

        // Only an OK setup result leads to the SKU query; other results and disconnects leave the
        // options unpriced, and taps then only change the highlight.
        BillingClientStateListener billingClientSubscriptionStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    // The billing client is ready.
                    onManagerReady(DiscountSubscriptionActivity.this);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };
        // The manager is handed this listener and reports back through it when its connection
        // setup finishes.
        mBillingManager = new BillingManager(this, billingClientSubscriptionStateListener);
    }

    /**
     * <h>onStartJourneyClick</h>
     * <p>this method is used for method for all inapp details and detect the purchase flow </p>
     *
     **/
    void onStartJourneyClick() {
        // Purchases start only after the SKU query has filled inList and skus is set; earlier taps
        // only change the highlight. The yearly branch reads skus index 1, so the promo list must
        // hold at least two ids.
        if (inList!=null && inList.size()>0 && skus !=null){
            if (selectedSubscriptionType==0) {
                if (skus.get(0)!=null)
                    mBillingManager.startPurchaseFlow(skus.get(0), BillingClient.SkuType.SUBS);
            }else{
                if (skus.get(1)!=null)
                    mBillingManager.startPurchaseFlow(skus.get(1), BillingClient.SkuType.SUBS);
            }
        }
    }

    /**
     * Tapping an option both selects it and immediately starts its purchase flow; there is no
     * separate confirm step.
     */
    @OnClick(R.id.rl_monthly)
    void onMonthClick(){
        rl_monthly.setSelected(true);
        rl_yearly.setSelected(false);
        selectedSubscriptionType=0;
        onStartJourneyClick();
    }
    @OnClick(R.id.rl_yearly)
    void onYealyClick(){
        rl_monthly.setSelected(false);
        rl_yearly.setSelected(true);
        selectedSubscriptionType=1;
        onStartJourneyClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null)
            handler =null;
        // The billing manager is torn down here so its connection does not outlive the activity.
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
        // Runs asynchronously when the details arrive; skus is assigned before the query is sent,
        // so it is already set when this listener reads it.
        SkuDetailsResponseListener subscriptionSkuDetailsResponseListener = (billingResult, skuDetailsList) -> {
            switch (billingResult.getResponseCode()) {
                case BillingResponseCode.OK:
                    if (skuDetailsList != null) {
                        for (SkuDetails skuDetails: skuDetailsList) {
                            Log.i(TAG,"Found sku: " + skuDetails);
                            // Each returned SkuDetails is copied into a SkuRowData, keeping the
                            // price amount in micros for the weekly figures below.
                            SkuRowData data = new SkuRowData(skuDetails.getSku(), skuDetails.getTitle(),
                                    skuDetails.getPrice(), skuDetails.getDescription(), skuDetails.getType(),
                                    skuDetails.getPriceCurrencyCode(),
                                    skuDetails.getPriceAmountMicros());


                            inList.add(data);
                        }


                        // An OK response with no details takes the error path and leaves every
                        // view unchanged.
                        if (inList.size() == 0) {
                            displayAnErrorIfNeeded(billingResult.getResponseCode());
                        } else {
                            for (int i = 0; i < inList.size(); i++) {
                                String symbol = CurrencyUtils.getCurrencySymbol(inList.get(i).getCurrencyCode());
                                long amt= inList.get(i).getPriceAmountMicros();
                                String price = inList.get(i).getPrice();
                                // Rows without a price string are skipped, so their views keep the
                                // layout's text.
                                if (!TextUtils.isEmpty(inList.get(i).getPrice())) {
                                    Log.i(TAG,"Found sku: " + i + " :" + inList.get(i).getSku());

                                    // A row whose SKU contains the monthly id fills the monthly
                                    // views; every other row, including any third SKU, is treated
                                    // as yearly and overwrites the yearly views.
                                    if (inList.get(i).getSku().contains(skus.get(0))) {
                                        tv_mon_amount.setText(String.format(" %s", price));
                                        // The trial SKU gets the trial description with its first
                                        // "FREE" shown pink and bold; startIndex plus 4 covers
                                        // exactly that word, so the formatted string must contain
                                        // it.
                                        if (skus.get(0).equalsIgnoreCase("sample_brand_30day.trial")){
                                            String month_trial_join = getString(R.string.sub_month_trial_desc,price);
                                            SpannableString trial = new SpannableString(month_trial_join);
                                            int startIndex = month_trial_join.indexOf("FREE");
                                            int endIndex = startIndex + 4;
                                            //setting text color
                                            trial.setSpan(
                                                    new ForegroundColorSpan(getResources().getColor(R.color.pink_color)),
                                                    startIndex,
                                                    endIndex,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            //setting bold font
                                            trial.setSpan(
                                                    new CustomTypefaceSpan(AppUtils.getProximaBoldTypeFace(DiscountSubscriptionActivity.this)),
                                                    startIndex,
                                                    endIndex,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tv_monthly_desc.setText(trial);
                                        }
                                        else {

                                            // Without a currency code, a positive amount and a
                                            // known symbol the weekly figure can't be built, so a
                                            // plain billed-monthly label is shown.
                                            if (!TextUtils.isEmpty(inList.get(i).getCurrencyCode()) && amt > 0 && !TextUtils.isEmpty(symbol)) {

                                                // Monthly micros times 12 gives a yearly amount,
                                                // split over 52 weeks with integer division; e.g.
                                                // 9,990,000 micros gives 119,880,000 / 52 =
                                                // 2,305,384 micros per week, which is then passed to
                                                // CurrencyUtils.getAmount.
                                                tv_monthly_desc.setText(String.format("JOIN FOR ONLY %s%s / WEEK", symbol, (CurrencyUtils.getAmount((amt * 12) / 52))));
                                            } else {
                                                tv_monthly_desc.setText(getString(R.string.sub_billed_monthly));
                                            }
                                        }
                                    } else {

                                        tv_yr_amount.setText(String.format(" %s", price));

                                        if (!TextUtils.isEmpty(inList.get(i).getCurrencyCode()) && amt > 0 && !TextUtils.isEmpty(symbol)) {
                                            // The yearly amount is split straight over 52 weeks;
                                            // e.g. 49,990,000 micros / 52 = 961,346 micros, with
                                            // the remainder dropped.
                                            tv_yr_desc.setText(String.format("JOIN FOR ONLY %s%s / WEEK", symbol, (CurrencyUtils.getAmount(amt / 52))));
                                        } else {
                                            tv_yr_desc.setText(getString(R.string.sub_billed_annually));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        displayAnErrorIfNeeded(billingResult.getResponseCode());
                    }
                    break;
                default:
                    displayAnErrorIfNeeded(billingResult.getResponseCode());
                    break;
            }
        };
        // The ids are kept in skus, which both the listener and onStartJourneyClick index by
        // position.
        skus = mBillingProvider.getBillingManager().getPromoSubscriptionSKUs();
        mBillingProvider.getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, skus, subscriptionSkuDetailsResponseListener);
    }

    private void displayAnErrorIfNeeded(int responseCode) {

    }

    @Override
    public void onBackPressed() {

        // Back closes this activity together with the ones below it in the task, rather than
        // returning to the previous screen.
        finishAffinity();
    }

    /**
     * For OK or already-owned with purchases, it acknowledges each one, appends them to the
     * manager's cached purchase list, saves the package, SKU and token of the last purchase, and
     * leaves the screen.
     */
    public void onPurchasesUpdated( int responseCode,  List<Purchase> purchases) {
        if (purchases != null && purchases.size()>0) {
            switch (responseCode) {
                case BillingResponseCode.OK:
                case BillingResponseCode.ITEM_ALREADY_OWNED:
                    for( Purchase purchase : purchases) {
                        mBillingManager.acknowledge(purchase);
                    }

                    getBillingManager().getPurchaseItems().getPurchasesList().addAll(purchases);
                    // Only the last purchase in the list is saved to preferences; earlier ones are
                    // acknowledged and cached but not stored.
                    AppComman.getInstance(this).setString(MyPreference.inAppPurchasePackage, purchases.get(purchases.size() - 1).getPackageName());
                    AppComman.getInstance(this).setString(MyPreference.inAppPurchaseSubscriptionId, purchases.get(purchases.size() - 1).getSku());
                    AppComman.getInstance(this).setString(MyPreference.inAppPurchaseToken, purchases.get(purchases.size() - 1).getPurchaseToken());

                    navigateToPersonaliseOrHomeActivity();
                    break;
                // On cancel the cached purchase list is replaced by the reported purchases and the
                // screen stays open.
                case BillingResponseCode.USER_CANCELED:
                    Purchase.PurchasesResult purchasesResult =getBillingManager().getPurchaseItems();
                    purchasesResult.getPurchasesList().clear();
                    purchasesResult.getPurchasesList().addAll(purchases);
                    break;
                default:
                    displayAnErrorIfNeeded(responseCode);
            }
        } else if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already-owned with no purchase objects still counts as owned and leaves the screen.
            navigateToPersonaliseOrHomeActivity();
        } else {
            displayAnErrorIfNeeded(responseCode);
        }

    }

    /**
     * Marks the item owned in preferences before leaving; from the personalise flow it opens
     * PersonaliseActivity and clears the task, otherwise it just finishes with a slide-down exit
     * animation.
     */
    private void navigateToPersonaliseOrHomeActivity() {
        AppComman.getInstance(this).setItemOwned(true);
        AppUtils.alarm(false, this);
        if (fromPersonalise) {
            startActivity(new Intent(this, PersonaliseActivity.class));
            finishAffinity();
        }else {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
        }
    }
}
