package com.ak41.mp3playerx.base;

/**
 * Contract that supplies artist and album filters, a sort order and selection arguments for an id.
 */
public interface BaseLoaderListSong {

    String filterArtist();

    String sortOder();

    String filterAlbum();

    String[] argument(long mId);
}
