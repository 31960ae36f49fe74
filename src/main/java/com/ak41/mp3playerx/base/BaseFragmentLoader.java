/*
 * Fragment base for screens that fill their public song list by implementing loader().
 */
package com.ak41.mp3playerx.base;

import com.ak41.mp3playerx.data.model.Song;

import java.util.ArrayList;

public abstract class BaseFragmentLoader extends BaseFragment {

    public ArrayList<Song> list = new ArrayList<>();

    public abstract void loader();
}
