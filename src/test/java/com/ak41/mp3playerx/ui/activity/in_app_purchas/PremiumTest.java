/*
 * Covers the one-time purchase screen and the restore item of the main menu. A purchase attempt
 * must leave the app unpaid. A restore that finds nothing must do the same and keep the Pro button
 * visible. A purchase set on the billing source before the tap must unlock the full version and
 * hide the button. The billing source is reached through BillingDataSourceV5's getInstance, so a
 * purchase a test sets is cleared before that test ends.
 */
package com.ak41.mp3playerx.ui.activity.in_app_purchas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.billing.BillingDataSourceV5;
import com.ak41.mp3playerx.bus.HideAdsEvent;
import com.android.billingclient.api.Purchase;
import com.simplemobiletools.commons.helpers.BaseConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void offerIsShownAndAPurchaseAttemptLeavesTheAppUnpaid() throws Exception {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        TextView offer = screen.findViewById(R.id.tvOneTimePurchase);
        String shown = " " + screen.getString(R.string.text_settings_one_time_purchase); // the stand-in's offer has no price
        // Polls until the offer text has loaded.
        Start.waitFor(() -> offer.getText().toString().equals(shown), false);
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        // Gives the active network the INTERNET capability, so the screen finds the device online
        // when the offer is tapped.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        offer.performClick();
        idle();
        assertFalse(new BaseConfig(screen).isFullVersion());
    }

    @Test
    public void restoreFromTheMenuFindsNoPurchase() throws Exception {
        Activity main = Start.launch(null);
        // Removes a sticky event left from before, so the wait below sees only the one this
        // restore posts.
        EventBus.getDefault().removeStickyEvent(HideAdsEvent.class);
        main.findViewById(R.id.menu_restore).performClick();
        Start.waitFor(() -> EventBus.getDefault().getStickyEvent(HideAdsEvent.class) != null); // the restore has ended
        assertFalse(new BaseConfig(main).isFullVersion());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPro).getVisibility());
    }

    /** The purchase is there before the tap: the restores the tap starts (the screen's model's first and its own) read it alike. */
    @Test
    public void restoreFromTheMenuFindsAPurchaseTheTestMade() throws Exception {
        Activity main = Start.launch(null);
        // The purchase set on this source is what the restore must read.
        BillingDataSourceV5 billing = BillingDataSourceV5.Companion.getInstance(main.getApplication(), kotlinx.coroutines.GlobalScope.INSTANCE, new String[0], new String[0], null);
        try {
            billing.setPurchase("pro", new Purchase(true));
            main.findViewById(R.id.menu_restore).performClick();
            Start.waitFor(() -> main.findViewById(R.id.btnPro).getVisibility() == View.GONE);
            assertTrue(new BaseConfig(main).isFullVersion());
        } finally {
            // Cleared in finally, so a later test that gets the same source finds no purchase even
            // when an assert here fails.
            billing.setPurchase("pro", null);
        }
    }

    /**
     * Ten rounds of 100 ms looper time and 30 ms real sleep, one second of scheduled time in all,
     * let work on other threads post back and run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
