/*
 * Keeps a map from each currency to one locale that uses it, built once when the class loads, and
 * formats prices. A currency code becomes its symbol as written in that locale, and a micro-unit
 * amount becomes a string with two decimals.
 */
package infrastructure;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The type Currency utils.
 */
public class CurrencyUtils {
    /**
     * The Currency locale map.
     */
    public static SortedMap<Currency, Locale> currencyLocaleMap;

    static {
        // Currency is not Comparable, so the TreeMap needs this comparator, which orders by ISO
        // code. When several locales share a currency, the last one returned by
        // getAvailableLocales overwrites the others.
        currencyLocaleMap = new TreeMap<>(new Comparator<Currency>() {
            @Override
            public int compare(Currency c1, Currency c2) {
                return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
            }
        });
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                Currency currency = Currency.getInstance(locale);
                currencyLocaleMap.put(currency, locale);
            } catch (Exception exc) {
                // Locale has no currency
            }
        }
    }

    public static String getCurrencySymbol(String currencyCode) {
        try {
            Currency currency = Currency.getInstance(currencyCode);
            System.out.println(currencyCode + ":-" + currency.getSymbol(currencyLocaleMap.get(currency)));
            return currency.getSymbol(currencyLocaleMap.get(currency));
        } catch (IllegalArgumentException exc) {
            // A malformed or unknown code makes getInstance throw IllegalArgumentException, and
            // the caller gets null.
            return null;
        }
    }

    // Converts a micro-unit price to an amount with two decimals.
    public static String getAmount(long priceAmountMicros) {
        double result = 0;
        // One million micro-units make one unit, so 990000 becomes 0.99.
        result = (double) priceAmountMicros / 1000000;
        try {
            // 990000 formats as "0.99" and 12345678 as "12.35".
            DecimalFormat df = new DecimalFormat("#0.00");
            // The separator and digits come from the default locale, so some locales print a
            // comma, for example "0,99".
            return df.format(result);
        } catch (java.lang.NumberFormatException ex) {
            // In the fallback case the raw micro-unit value is returned as plain digits, without
            // conversion.
            return String.valueOf(priceAmountMicros);
        }
    }
}
