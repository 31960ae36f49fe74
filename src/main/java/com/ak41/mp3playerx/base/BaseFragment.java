/*
 * Fragment base that loads preferences on attach and turns on options menus. It forwards delete
 * and rename requests to the host BaseActivity2, passing the pending new names through that
 * class's companion.
 */
package com.ak41.mp3playerx.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {

    public Song removeItemSong;
    public Song ringtone;
    public String songNewName = "";
    public String albumNewName = "";
    public String artistNewName = "";
    public PreferenceUtils preferenceUtils;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // preferenceUtils is null until the fragment is attached, so subclasses must not read it
        // earlier.
        preferenceUtils = PreferenceUtils.getInstance(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This makes every subclass take part in the options menu.
        setHasOptionsMenu(true);
    }

    public abstract void init(View view);

    public BaseActivity getBaseActivity() {
        // Returns null when the fragment is detached, and throws ClassCastException if the host is
        // not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token selects the window whose keyboard is hidden; flag 0 adds no
        // extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, and the cast
     * fails if the host is not a BaseActivity2.
     */
    public void onDeleteFileAndroid11(ArrayList<Song> songs) {
        ((BaseActivity2) requireActivity()).onDeleteFileAndroid11(songs);
    }

    /**
     * The three name fields must be set before this call. They are copied into static state on
     * BaseActivity2's companion and shared with whatever reads them next, then the request is
     * delegated.
     */
    public void onRequestRenameAndroid11(ArrayList<Song> songs) {
        BaseActivity2.Companion.setSongNewName(songNewName);
        BaseActivity2.Companion.setAlbumNewName(albumNewName);
        BaseActivity2.Companion.setArtistNewName(artistNewName);
        ((BaseActivity2) requireActivity()).onRequestRenameAndroid11(songs);
    }
}
