/*
 * Shared constants: action names for song menus, ids of built-in playlists, item types to hide,
 * the minimum song durations offered for scanning, and the keys and values for sorting each tab.
 * Within each group every string is distinct, so any one value identifies a single choice.
 */
package com.ak41.mp3playerx.utils;

public final class Constants {

    /**
     * Same value as AppConstants.KEY_BUNDLE, so code using either name reads the same bundle
     * entry.
     */
    public static final String KEY_BUNDLE = AppConstants.KEY_BUNDLE;

    /* actions of the "more" menus */
    public static final String ACTION_PLAY = "action_play";
    public static final String ACTION_PLAY_NEXT = "action_play_next";
    public static final String ACTION_ADD_TO_QUEUE = "action_add_to_queue";
    public static final String ACTION_SHUFFLE = "action_shuffle";
    public static final String ACTION_ADD_TO_PLAYLIST = "action_add_to_playlist";
    public static final String ACTION_ADD_TO_FAVORITE = "action_add_to_favorite";
    public static final String ACTION_SHARE = "action_share";
    public static final String ACTION_DELETE = "action_delete";
    public static final String ACTION_UPDATE_TAG = "action_update_tag";
    public static final String ACTION_GO_TO_ARTIST = "action_go_to_artist";
    public static final String ACTION_GO_TO_ALBUM = "action_go_to_album";
    public static final String ACTION_GO_TO_FOLDER = "action_go_to_folder";

    /* built-in playlists */
    public static final String PLAYLIST_RECENTLY_ADDED = "PLAYLIST_RECENTLY_ADDED";
    public static final String PLAYLIST_LAST_PLAYED = "PLAYLIST_LAST_PLAYED";
    public static final String PLAYLIST_MOST_PLAYED = "PLAYLIST_MOST_PLAYED";

    /* hide items */
    public static final int TYPE_ALBUM = 0;
    public static final int TYPE_ARTIST = 1;

    /* scan: minimum song duration in seconds */
    public static final String HIDE_SHORTS_SONG = "hide_shorts_song";
    /**
     * Preference key for the minimum duration in seconds; Helper.filterAudio reads it with a
     * default of 30 and multiplies by 1000, so 15 becomes 15000 ms.
     */
    public static final String KEY_SCAN = "key_scan";
    /**
     * Zero means no minimum, which Helper.filterAudio returns when hiding short songs is turned
     * off.
     */
    public static final long TIME_SCANNER_DEF = 0;
    public static final long TIME_SCANNER_5S = 5;
    public static final long TIME_SCANNER_10S = 10;
    public static final long TIME_SCANNER_15S = 15;
    public static final long TIME_SCANNER_30S = 30;
    public static final long TIME_SCANNER_60S = 60;
    public static final long TIME_SCANNER_90S = 90;

    /* sort */
    public static final String KEY_SORT_BY_TAB_SONGS = "key_sort_by_tab_songs";
    public static final String KEY_SORT_BY_TAB_ALBUM = "key_sort_by_tab_album";
    public static final String KEY_SORT_BY_TAB_ARTIST = "key_sort_by_tab_artist";
    public static final String KEY_SORT_ORDER_TAB_SONGS = "key_sort_order_tab_songs";
    public static final String KEY_SORT_ORDER_TAB_ALBUM = "key_sort_order_tab_album";
    public static final String KEY_SORT_ORDER_TAB_ARTIST = "key_sort_order_tab_artist";
    public static final String KEY_SORT_BY_DEFAULT = "sort_by_default";
    public static final String KEY_SORT_BY_NAME = "sort_by_name";
    public static final String KEY_SORT_BY_ALBUM = "sort_by_album";
    public static final String KEY_SORT_BY_ARTIST = "sort_by_artist";
    public static final String KEY_SORT_BY_DURATION = "sort_by_duration";
    public static final String KEY_SORT_BY_SIZE = "sort_by_size";
    public static final String KEY_SORT_BY_DATE = "sort_by_date";
    public static final String KEY_SORT_BY_NUMBER_OF_TRACKS = "sort_by_number_of_tracks";
    public static final String KEY_SORT_BY_YEAR_OF_RELEASE = "sort_by_year_of_release";
    public static final String KEY_SORT_ORDER_BY_ASCENDING = "sort_order_ascending";
    public static final String KEY_SORT_ORDER_BY_DESCENDING = "sort_order_descending";
}
