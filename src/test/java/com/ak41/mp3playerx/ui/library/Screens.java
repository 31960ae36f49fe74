package com.ak41.mp3playerx.ui.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.host.DeviceHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The library screens as the app opens them: the main screen's tabs, the screens they start, their dialogs. */
final class Screens {
    private Screens() {
    }

    /** Two 35 s songs: Alpha (Ann, album First) and Beta (Bob, album Second) in one folder. */
    static File songs(File dir) throws Exception {
        DeviceHost.writeMp3(new File(dir, "a.mp3"), "Alpha", "Ann", "First", 35);
        DeviceHost.writeMp3(new File(dir, "b.mp3"), "Beta", "Bob", "Second", 35);
        return dir;
    }

    static <T extends Fragment> T tab(File music, Class<T> type) throws Exception {
        FragmentActivity main = (FragmentActivity) Start.launch(music);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not on the main screen");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the app started last. */
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the latest dialog's field and presses its OK. */
    static void answer(int field, String text, int ok) throws InterruptedException {
        ((EditText) dialog().findViewById(field)).setText(text);
        click(dialog().findViewById(ok));
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
