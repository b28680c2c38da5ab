// Stand-in for Google Play Billing's purchase; only a test makes one (BillingClient.testPurchases).
package com.android.billingclient.api

class Purchase(val purchaseToken: String, val isAcknowledged: Boolean = false)
