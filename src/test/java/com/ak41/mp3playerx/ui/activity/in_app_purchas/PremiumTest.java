package com.ak41.mp3playerx.ui.activity.in_app_purchas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.billing.BillingDataSourceV5;
import com.android.billingclient.api.Purchase;
import com.simplemobiletools.commons.helpers.BaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void purchaseAttemptReportsBillingUnavailableAndTheAppStaysUnpaid() throws Exception {
        ProxySelector system = ProxySelector.getDefault();
        try (ServerSocket socks = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            online(socks);
            PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
            idle();
            TextView offer = screen.findViewById(R.id.tvOneTimePurchase);
            assertEquals(" " + screen.getString(R.string.text_settings_one_time_purchase), offer.getText().toString());
            offer.performClick();
            for (int i = 0; i < 30 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
            assertEquals("Billing unavailable", ShadowToast.getTextOfLatestToast());
            assertFalse(new BaseConfig(screen).isFullVersion());
        } finally {
            ProxySelector.setDefault(system);
        }
    }

    @Test
    public void restoreFromTheMenuFindsNoPurchaseButOneTheTestMade() throws Exception {
        Activity main = Start.launch(null);
        main.findViewById(R.id.menu_restore).performClick();
        idle();
        assertFalse(new BaseConfig(main).isFullVersion());
        BillingDataSourceV5 billing = BillingDataSourceV5.Companion.getInstance(main.getApplication(), kotlinx.coroutines.GlobalScope.INSTANCE, new String[0], new String[0], null);
        try {
            billing.setPurchase("pro", new Purchase(true));
            main.findViewById(R.id.menu_restore).performClick();
            idle();
            assertTrue(new BaseConfig(main).isFullVersion());
        } finally {
            billing.setPurchase("pro", null);
        }
    }

    /** The app's internet probe reaches a local SOCKS5 stand-in that accepts every connection (no network needed). */
    private static void online(ServerSocket socks) {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.SOCKS, socks.getLocalSocketAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        new Thread(() -> {
            try (Socket client = socks.accept()) {
                InputStream in = client.getInputStream();
                in.readNBytes(in.readNBytes(2)[1]);
                client.getOutputStream().write(new byte[] {5, 0});
                in.readNBytes(10);
                client.getOutputStream().write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            } catch (IOException ignored) {
            }
        }).start();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
