/*
 * Shows the premium purchase screen: initView builds the config and asks the view model for
 * prices, observer binds the price streams to the labels, and initAction starts a one-time
 * purchase only after an internet check. Purchase results arrive through notifyProState. On
 * success, if the config reports the full version, the ad singletons are marked pro and a sticky
 * reset event is posted.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas

import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.billing.InAppPurchasedViewModel
import com.ak41.mp3playerx.bus.ResetActivity
import com.ak41.mp3playerx.databinding.ActivityPremiumBinding
import com.ak41.mp3playerx.gdpr.NetworkUtils
import com.ak41.mp3playerx.utils.AdaptiveBanner
import com.ak41.mp3playerx.utils.AdsFullMenu
import com.ak41.mp3playerx.utils.AdsFullNew
import com.ak41.mp3playerx.utils.Extensions
import com.ak41.mp3playerx.utils.InterstitialAds
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import com.simplemobiletools.commons.helpers.BaseConfig
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PremiumActivity : BaseActivityNew<ActivityPremiumBinding>() {

    /**
     * Set in initView. Being lateinit, a collector that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configApp: BaseConfig
    val iapViewModel: InAppPurchasedViewModel by viewModels()
    /**
     * Holds the third element of the latest yearly price triple and stays empty until that stream
     * emits.
     */
    var money = ""
    override fun initAction() {
        binding.ivBack.setSafeOnClickListener {
            pressBack()
        }

        binding.tvOneTimePurchase.setSafeOnClickListener {
            // 1500 is passed as the last argument of the check. On success the purchase starts
            // with this activity, otherwise a short no-internet toast is shown.
            NetworkUtils.hasInternetAccessCheck({
                iapViewModel.oneTimePurchase(this)
            },{
                Toast.makeText(
                    this,
                    getString(com.ak41.mp3playerx.R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }, this, 1500)
        }
    }



    override fun initView() {
        configApp = BaseConfig(this)
        iapViewModel.getPrice()
    }

    override fun observer() {

        Extensions.apply {

            // Collects only while the activity is at least STARTED. For example, a price of
            // "$2.99" becomes "$2.99 " followed by the one-time-purchase string.
            iapViewModel.priceProState.launchAndCollectIn(this@PremiumActivity, Lifecycle.State.STARTED) { price ->
                binding.tvOneTimePurchase.text = "${price} ${getString(com.ak41.mp3playerx.R.string.text_settings_one_time_purchase)}"
            }

            iapViewModel.priceProByYearState.launchAndCollectIn(this@PremiumActivity, Lifecycle.State.STARTED) { price ->

                var priceByYear = ""
                // Once the yearly trial has been tried, priceByYear stays empty, so the isNotEmpty
                // branch below is skipped.
                if(configApp.alreadyTryProByYear)  {priceByYear = ""}
                else{ priceByYear = price.first}
                val payment = price.second
                money = price.third

                if (priceByYear.isNotEmpty()) {
                    if(configApp.isFullVersion()) {

                    }else {

                    }
                }

                binding.tvNote.text = getString(com.ak41.mp3playerx.R.string.text_note_1)
            }

            iapViewModel.notifyProState.observe(this@PremiumActivity) { isPurchased ->
                if (isPurchased) {
                    if(configApp.isFullVersion()) {
                        Toasty.success(this@PremiumActivity).show()
                        AdsFullMenu.getInstance().setPurchasedPro(true)
                        InterstitialAds.getInstance().setPurchasedPro(true)
                        AdsFullNew.getInstance().setPurchasedPro(true)
                        AdaptiveBanner.setPurchasedPro(true)
                        // Being sticky, a subscriber that registers later still receives this
                        // reset request naming MainActivity.
                        EventBus.getDefault().postSticky(ResetActivity(true,"MainActivity"))

                    } else{
                        // A purchase reported as done while the config still lacks the full
                        // version is shown as failed.
                        Toasty.error(this@PremiumActivity,com.ak41.mp3playerx.R.string.text_purchase_failed).show()
                    }
                    // Resetting to false marks the result as consumed, so a redelivered value
                    // fails the isPurchased check and the toast and event are not repeated.
                    iapViewModel.notifyProState.value = false
                }
            }

            lifecycleScope.launch(block = PremiumActivityObserverInlinedLaunchAndCollectInDefaultClosure3(this@PremiumActivity, Lifecycle.State.STARTED, iapViewModel.isProState, this@PremiumActivity))
            iapViewModel.isProByYearState.launchAndCollectIn(this@PremiumActivity, Lifecycle.State.STARTED) {
            }
        }
    }

    override fun getViewBinding(): ActivityPremiumBinding {
        return ActivityPremiumBinding.inflate(layoutInflater)
    }

    /**
     * Back only closes this screen.
     */
    override fun pressBack() {
        finish()
    }
}
