/*
 * Tracks the "pro" one-time purchase and the "pro_by_year" subscription for the UI, keeping the
 * stored BaseConfig flags and the StateFlows in step. On creation it refreshes the billing source,
 * listens for its refresh-end signal to run restorePurchased, and starts collecting newly bought
 * product ids in checkVip. Prices load on demand through getPrice, purchases start through the two
 * launch methods, and onCleared removes the forever observer and the refresh-end registration.
 */
package com.ak41.mp3playerx.billing

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ak41.mp3playerx.base.BaseApplication
import com.ak41.mp3playerx.bus.HideAdsEvent
import com.ak41.mp3playerx.utils.livedata.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.simplemobiletools.commons.helpers.BaseConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class InAppPurchasedViewModel : ViewModel() {

	private val billingDataSourceV5: BillingDataSourceV5 = BillingDataSourceV5.getInstance(
		BaseApplication.getInstance(),
		CoroutineScope(IO),
		arrayOf("pro"),
		arrayOf("pro_by_year"),
		null
	)
	val configApp: BaseConfig = BaseConfig.newInstance(BaseApplication.getInstance())

	val priceProState = MutableStateFlow("")

	val priceProByYearState = MutableStateFlow(Triple("", "", ""))

	val notifyProState = SingleLiveEvent<Boolean>()

	/**
	 * Seeded from the stored flags so the UI shows the last known status before billing answers.
	 */
	val isProState = MutableStateFlow(configApp.isPro)

	val isProByYearState = MutableStateFlow(configApp.isProByYear)

	private var refreshPurchaseEndLiveData = SingleLiveEvent<Boolean>()

	private val refreshPurchaseEndObserver: Observer<Boolean> = Observer {
		if (it) {
			restorePurchased()
		}
	}

	init {
		billingDataSourceV5.refresh()
		billingDataSourceV5.registerRefreshPurchaseEnd(refreshPurchaseEndLiveData)
		// observeForever has no lifecycle owner, so the observer stays attached until onCleared
		// removes it.
		refreshPurchaseEndLiveData.observeForever(refreshPurchaseEndObserver)
		checkVip()
	}

	private fun checkVip() {
		viewModelScope.launch(IO) {
			billingDataSourceV5.newPurchases.collect { list ->
				val isOldUser = !configApp.isFullVersion

				list.forEach {
					when {
						it == "pro" -> {
							configApp.isPro = true
							isProState.value = true
							// StateFlow values are set straight from IO, but notifyProState is
							// only set from a Main coroutine.
							viewModelScope.launch(Dispatchers.Main) {
								notifyProState.value = isOldUser
							}
						}

						it == "pro_by_year" -> {
							configApp.alreadyTryProByYear = true
							configApp.isProByYear = true
							isProByYearState.value = true
							viewModelScope.launch(Dispatchers.Main) {
								notifyProState.value = isOldUser
							}
						}
					}
				}
			}
		}
	}

	fun getPrice() {
		viewModelScope.launch(IO) {
			val fetchPriceByYear =
				billingDataSourceV5.getPriceSubscription("pro_by_year")
			val fetchPricePro =
				billingDataSourceV5.getPriceOneTimePurchase("pro")

			// Both collections run side by side in child coroutines and neither is awaited; a null
			// flow leaves its state at the empty default.
			async {
				fetchPriceByYear?.collect {
					priceProByYearState.value = it
				}
			}
			async {
				fetchPricePro?.collect {
					priceProState.value = it
				}
			}
		}

	}

	override fun onCleared() {
		super.onCleared()
		refreshPurchaseEndLiveData.removeObserver(refreshPurchaseEndObserver)
		billingDataSourceV5.removeRefreshPurchaseEnd()
	}

	fun restorePurchased(isShowThankDialog: Boolean = false) {
		viewModelScope.launch(IO) {
			val pro: List<Purchase> =
				billingDataSourceV5.getPurchases(arrayOf("pro"), BillingClient.SkuType.INAPP)

			val byYear: List<Purchase> =
				billingDataSourceV5.getPurchases(
					arrayOf("pro_by_year"),
					BillingClient.SkuType.SUBS
				)

			// Branch order matters: a non-empty "pro" list wins and the subscription flags are
			// then left unchanged. For example, a non-empty "pro" list with none acknowledged sets
			// isPro to false and still posts HideAdsEvent.
			when {
				pro.isNotEmpty() -> {
					val isBilling = pro.any {
						it.isAcknowledged
					}
					configApp.isPro = isBilling
					isProState.value = isBilling

					EventBus.getDefault().postSticky(HideAdsEvent())
				}
				byYear.isNotEmpty() -> {
					val isBilling = byYear.any {
						it.isAcknowledged
					}
					configApp.isProByYear = isBilling
					isProByYearState.value = isBilling

				}
				else -> {
					EventBus.getDefault().postSticky(HideAdsEvent())

					configApp.isProByYear = false
					configApp.isPro = false
					isProState.value = false
					isProByYearState.value = false
				}
			}

			// The thank-you signal fires whichever branch ran above.
			if (isShowThankDialog) {
				viewModelScope.launch(Dispatchers.Main) {
					notifyProState.value = true
				}
			}
		}

	}

	fun oneTimePurchase(activity: Activity) {
		billingDataSourceV5.launchBillingFlow(activity, "pro")
	}

	fun tryThenBuyByYear(activity: Activity) {
		billingDataSourceV5.launchBillingFlow(
			activity,
			"pro_by_year"
		)
	}

}
