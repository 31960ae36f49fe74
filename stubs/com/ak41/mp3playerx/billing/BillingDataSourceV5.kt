// Stand-in for the app's BillingDataSourceV5, where the app meets Play Billing (which cannot be had here): billing is
// unavailable, so there are no purchases, no new purchase and no prices; only a test's own setPurchase call adds one.
package com.ak41.mp3playerx.billing

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class BillingDataSourceV5 private constructor() {

    private val purchases = HashMap<String, List<Purchase>>()
    private var refreshPurchaseEnd: MutableLiveData<Boolean>? = null

    val newPurchases: Flow<List<String>> = emptyFlow()

    fun refresh() {
        refreshPurchaseEnd?.postValue(true)
    }

    fun registerRefreshPurchaseEnd(event: MutableLiveData<Boolean>) {
        refreshPurchaseEnd = event
        event.postValue(true)
    }

    fun removeRefreshPurchaseEnd() {
        refreshPurchaseEnd = null
    }

    fun getPriceSubscription(sku: String): Flow<Triple<String, String, String>>? = null

    fun getPriceOneTimePurchase(sku: String): Flow<String>? = null

    suspend fun getPurchases(skus: Array<String>, skuType: String): List<Purchase> =
        synchronized(purchases) { skus.flatMap { purchases[it].orEmpty() } }

    fun launchBillingFlow(activity: Activity, sku: String) {
        Toast.makeText(activity, "Billing unavailable", Toast.LENGTH_SHORT).show()
    }

    fun setPurchase(sku: String, purchase: Purchase?) {
        synchronized(purchases) { purchases[sku] = listOfNotNull(purchase) }
    }

    companion object {
        private var instance: BillingDataSourceV5? = null

        @Synchronized
        fun getInstance(
            application: Application,
            scope: CoroutineScope,
            inAppSkus: Array<String>,
            subsSkus: Array<String>,
            autoConsumeSkus: Array<String>?
        ): BillingDataSourceV5 = instance ?: BillingDataSourceV5().also { instance = it }
    }
}
