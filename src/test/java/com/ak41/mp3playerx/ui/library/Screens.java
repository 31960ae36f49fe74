package com.ak41.mp3playerx.ui.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;

import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import android.content.Context;
import android.widget.TextView;

import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.FavoriteDao;
import com.ak41.mp3playerx.database.FavoriteSqliteHelper;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.query_folder.GetSongFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.host.DeviceHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The library screens as the app opens them: the main screen's tabs, the screens they start, their dialogs. */
final class Screens {
    /**
     * Static helpers only.
     */
    private Screens() {
    }

    /** Two 35 s songs: Alpha (Ann, album First) and Beta (Bob, album Second) in one folder. */
    static File songs(File dir) throws Exception {
        DeviceHost.writeMp3(new File(dir, "a.mp3"), "Alpha", "Ann", "First", 35);
        DeviceHost.writeMp3(new File(dir, "b.mp3"), "Beta", "Bob", "Second", 35);
        return dir;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The songs of a folder installed in the stand-in media store, as the app reads them. */
    static ArrayList<Song> install(File music) throws Exception {
        DeviceHost.install(RuntimeEnvironment.getApplication(), songs(music));
        // GetSongFolder keys a folder by the hash code of its lower-cased absolute path. Any other
        // key finds no songs.
        return new GetSongFolder(app()).getSongsByParentId(music.getAbsolutePath().toLowerCase().hashCode());
    }

    /** A playlist made as the create dialog makes it, holding songs; returns its id. */
    static String playlist(String name, Song... songs) {
        // insertFavorite gives no id back, so the new row is found again by its name.
        FavoriteDao dao = new FavoriteDao(app(), new FavoriteSqliteHelper(app()));
        dao.insertFavorite(name);
        for (Favorite f : dao.getAllFavoriteSimple()) {
            // With duplicate names, the first match in the DAO's order wins.
            if (!f.name.equals(name)) continue;
            // Each playlist has its own song table, opened through a helper keyed by the playlist
            // id.
            for (Song s : songs) new SongListDao(new SongListSqliteHelper(app(), f.favorite_id)).insertFavoriteSong(s);
            return f.favorite_id;
        }
        // No row carries the name, so the insert did not take.
        throw new AssertionError();
    }

    static List<String> titles(String playlistId) {
        List<String> out = new ArrayList<>();
        // Titles come in the order getAllFavoriteSong returns them.
        for (Song s : new SongListDao(new SongListSqliteHelper(app(), playlistId)).getAllFavoriteSong()) out.add(s.getTitle());
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Fragment> T tab(File music, Class<T> type) throws Exception {
        // Returns the first fragment of the type among those the main screen holds.
        FragmentActivity main = (FragmentActivity) Start.launch(music);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not on the main screen");
    }

    /**
     * Robolectric gives each test a new application, so comparing against it registers the service
     * once per test.
     */
    private static Context bound;

    private static void bindPlayer() throws Exception {
        if (bound != app()) { // the playback service the screens bind to, as Start runs it
                bound = app();
            // The service's binder is handed to Robolectric, so bindService from any screen
            // connects to this instance.
            Service player = Robolectric.buildService(MusicPlayerService.class).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(app(), MusicPlayerService.class), player.onBind(new Intent()));
        }
    }

    /** The main screen, kept in hand to stop and restart it as another screen comes to the front and goes. */
    static ActivityController<MainActivity> main(File music) throws Exception {
        // Songs are installed before setup() so the first load finds them.
        DeviceHost.install(RuntimeEnvironment.getApplication(), songs(music));
        bindPlayer();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Two rounds of idle(), 3 s of main-queue time in all, before the caller reads the tabs.
        idle();
        idle();
        return main;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        bindPlayer();
        // setClass makes the intent name the class being built, even when it came from another
        // screen.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the app started last. */
    static Activity next() throws Exception {
        // This takes the intent off the queue, so each started screen opens once. If nothing was
        // started, the intent is null and this fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void idle() throws InterruptedException {
        // 15 rounds of 100 ms make 1.5 s of main-queue time. The 20 ms real sleeps, at least 300
        // ms in all, let background threads post their results back.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void click(View view) throws InterruptedException {
        // Idling afterwards runs the work the click posted.
        view.performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the latest dialog's field and presses its OK. */
    static void answer(int field, String text, int ok) throws InterruptedException {
        ((EditText) dialog().findViewById(field)).setText(text);
        // Looks the dialog up again in case setText changed which dialog is latest.
        click(dialog().findViewById(ok));
    }

    static List<String> texts(View view, List<String> out) {
        // Empty texts are skipped. Texts are collected depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The texts of each row a list shows. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(texts(row(list, i), new ArrayList<>()));
        return out;
    }

    /** Runs the main queue until done holds, as a screen's background load finishes; fails after 25 s of real time. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        Start.waitFor(done, false);
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 360 by 2000 px makes the list bind its view holders. A row
        // past 2000 px has none, and the lookup below then fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
