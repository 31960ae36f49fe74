// Stand-in for Play Billing's Purchase (com.android.billingclient.api): a purchase and whether it was acknowledged.
package com.android.billingclient.api

/**
 * Built from the flag alone, unlike Play Billing's Purchase, which is built from purchase JSON and
 * a signature.
 */
class Purchase(val isAcknowledged: Boolean)
