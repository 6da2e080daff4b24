/*
 * Gives callers access to a component's shared BillingManager.
 */
package com.renlevan.mobile.billing;

public interface BillingProvider {
    BillingManager getBillingManager();
}
