package com.ak41.mp3playerx.ui.library;

import static com.ak41.mp3playerx.ui.library.Screens.*;
import static org.junit.Assert.assertEquals;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.database.FavoriteDao;
import com.ak41.mp3playerx.database.FavoriteSqliteHelper;
import com.ak41.mp3playerx.ui.fragment.tab_main.playlist.FragmentPlaylist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private List<String> playlists() {
        return new FavoriteDao(RuntimeEnvironment.getApplication(), new FavoriteSqliteHelper(RuntimeEnvironment.getApplication())).getAllNameFavorite();
    }

    @Test
    public void createRenameAndDeleteAPlaylist() throws Exception {
        FragmentPlaylist tab = tab(songs(tmp.getRoot()), FragmentPlaylist.class);
        click(tab.btn_add_new_playlist);
        answer(R.id.edt_name, "Road", R.id.btnOk);
        assertEquals("Road", playlists().get(4));
        assertEquals(5, tab.rv_favorite.getAdapter().getItemCount());
        click(row(tab.rv_favorite, 4).findViewById(R.id.btn_more));
        click(dialog().findViewById(R.id.btn_rename));
        answer(R.id.edt_name, "Trip", R.id.btnOk);
        assertEquals("Trip", playlists().get(4));
        click(row(tab.rv_favorite, 4).findViewById(R.id.btn_more));
        click(dialog().findViewById(R.id.btn_delete));
        assertEquals(4, playlists().size());
        assertEquals(4, tab.rv_favorite.getAdapter().getItemCount());
    }
}
