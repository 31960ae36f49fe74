// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): only the product-type keys the app names.
package com.android.billingclient.api

abstract class BillingClient {
    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }
}
