/*
 * Supplies drawable ids for placeholder album and song thumbnails, either at random or by list
 * position. Each list currently holds one entry, so every method returns that entry's id.
 */
package com.ak41.mp3playerx.utils;

import com.ak41.mp3playerx.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ThumbnailUtils {
    public static ArrayList<Integer> mListThumbAlbumID = new ArrayList<>(Arrays.asList(R.drawable.ic_thumb_album1));

    public static ArrayList<Integer> mListThumbSongID = new ArrayList<>(Arrays.asList(
            R.drawable.ic_thumb_song1));

    public static ArrayList<Integer> mListThumbSongLargeID = new ArrayList<>(Arrays.asList(R.drawable.ic_thumb_song_large_1));


    public static int getIDThumbAlbumRandom() {
        // Math.random() is in [0,1), so truncating its product with the size gives an index from 0
        // to size-1.
        int num = (int) (Math.random() * mListThumbAlbumID.size());
        return mListThumbAlbumID.get(num);
    }


    public static int getIDThumbSongLargeRandom() {
        int num = (int) (Math.random() * mListThumbSongLargeID.size());
        return mListThumbSongLargeID.get(num);
    }

    /**
     * Wraps the position around the list. With a list of 3, position 7 gives numberLoop 2 and
     * index 7-6=1. A negative position fails the index check in get.
     */
    public static int getIDThumbSongPosition(int position) {
        if (position < mListThumbSongID.size()) {
            return mListThumbSongID.get(position);
        } else {
            int numberLoop = position / mListThumbSongID.size();
            return mListThumbSongID.get(position - mListThumbSongID.size() * numberLoop);
        }
    }

    public static int getIDThumbSongRandom() {
        int num = (int) (Math.random() * mListThumbSongID.size());
        return mListThumbSongID.get(num);
    }

}
