package com.ak41.mp3playerx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.ak41.mp3playerx.host.DeviceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start with Robolectric as the Android host (README: mvn -B -q test -Dtest=Start -Dmusic.dir=DIR).
 * Not a *Test class, so a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    /**
     * Named as a string and loaded by reflection, so this class needs no compile-time reference to
     * the service type.
     */
    static final String PLAYER = "com.ak41.mp3playerx.service.MusicPlayerService";
    static Application app;
    /**
     * Shared state: launch() creates it, and step() forwards the app's started intents to it.
     */
    static Service player;
    /**
     * Rises by one for each onStartCommand, as the system numbers start requests.
     */
    static int startId;

    @Test
    public void start() throws Exception {
        String dir = System.getProperty("music.dir", "");
        // An unset property, or a "${...}" placeholder the build left unexpanded, launches with no
        // music folder.
        Activity screen = launch(dir.isEmpty() || dir.startsWith("${") ? null : new File(dir));
        File png = new File("target/start.png");
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the PNG shows the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " saved to " + png.getAbsolutePath() + ", texts shown:");
        for (String text : texts(root, new ArrayList<>())) System.out.println("  " + text);
    }

    /**
     * Creates the Application and the manifest's launcher activity, grants what it asks for, follows where it goes.
     * The playback service is run as Android would: bound and started through its binder and onStartCommand.
     */
    public static Activity launch(File musicDir) throws Exception {
        app = RuntimeEnvironment.getApplication();
        DeviceHost.install(app, musicDir);
        Class<? extends Service> service = Class.forName(PLAYER).asSubclass(Service.class);
        player = Robolectric.buildService(service).create().get();
        // Any bindService for this component gets this same instance's binder, so activities talk
        // to the service object started here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), player.onBind(new Intent()));
        Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher's permission button, when present, is pressed as a user would press it.
        View ask = activity.findViewById(R.id.btn_checkPermision);
        if (ask != null) ask.performClick();
        idle();
        // Opens each activity the app started, in order; the last one opened is returned.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) continue; // another app's screen (e.g. the system's settings)
            activity = open(next);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) { // the system dialog, answered "Allow"
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // Every requested permission is reported back as granted.
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                idle();
            }
        }
        return activity;
    }

    static Activity open(Intent intent) throws Exception {
        // Needs an explicit component; an implicit intent has none and would throw here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main thread's queue (delays included) while the app's background threads finish their work. */
    static void idle() throws InterruptedException {
        // 30 steps of 100 ms looper time, about 3 s simulated, with real sleeps between them for
        // background threads.
        for (int i = 0; i < 30; i++) step();
    }

    private static void step() throws InterruptedException {
        step(true);
    }

    /** Runs the main thread's queue for 100 ms, then hands the playback service what the app started (if it is this one's). */
    private static void step(boolean services) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Intent intent; services && (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Only intents naming this service's class reach it; any others are dropped.
            if (intent.getComponent().getClassName().equals(player.getClass().getName())) player.onStartCommand(intent, 0, ++startId);
        }
        // A real-time pause so background threads can progress; it is shorter when services are
        // off.
        Thread.sleep(services ? 30 : 20);
    }

    /** Runs the app as idle() does until done holds, as a screen's background load finishes; fails after 25 s of real time. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, true);
    }

    /** As waitFor(done), where services says whether the playback service started by launch() gets the app's intents. */
    public static void waitFor(BooleanSupplier done, boolean services) throws InterruptedException {
        // The deadline is real time, apart from the looper's simulated clock.
        long end = System.nanoTime() + Duration.ofSeconds(25).toNanos();
        for (RuntimeException last = null; ; ) {
            try {
                // Checked before each step, so a state already reached returns at once.
                if (done.getAsBoolean()) return;
            } catch (RuntimeException e) { // e.g. the list has no rows yet
                last = e;
            }
            // The last exception thrown by done, if any, is kept as the failure's cause.
            if (System.nanoTime() > end) throw new AssertionError("the screen did not reach the expected state in 25 s", last);
            step(services);
        }
    }

    static List<String> texts(View view, List<String> out) {
        // Hidden views and views with no on-screen area are skipped together with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return out;
        // Collects depth-first in child order; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
