/*
 * Shared string keys, action strings, numeric bounds and small grouped constant sets, all static
 * and reached by name from elsewhere. The values are what other code stores and compares, so
 * editing a value changes behaviour, while renaming a constant only changes the source. Several
 * nested annotation types serve as named groups of int or String values rather than as annotations
 * on code. Some values are defined twice, once at top level and once inside a group, with the same
 * strings.
 */
package com.ak41.mp3playerx.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static members and has no instance state.
 */
public final class AppConstants {

    public static final String KEY_BUNDLE = "key_bundle";
    /**
     * The bounds are derived from CENTER_VALUE: MIN_VALUE = 1500 - 3000 = -1500 and MAX_VALUE =
     * 1500 + 1500 = 3000. The range is 4500 wide and CENTER_VALUE is not its midpoint, which would
     * be 750.
     */
    public static final int CENTER_VALUE = 1500;
    public static final int MIN_VALUE = CENTER_VALUE - 3000;
    public static final int MAX_VALUE = CENTER_VALUE + 1500;

    /**
     * Preference keys. Persisted data is found by the string value, so changing a value orphans
     * whatever was saved under the old one.
     */
    public static final String PREF_TIMER_STOP_TIME = "pref_timer_stop_time";
    public static final String PREF_SHOWADS_INTRO = "PREF_SHOWADS_INTRO";
    public static final String PREP_TUTORIAL = "PREP_TUTORIAL";
    public static final String PREF_TOOLTIP_HEADPHONE = "PREF_TOOLTIP_HEADPHONE";
    public static final String PREP_TOOLTIP_EQ = "PREP_TOOLTIP_EQ";
    public static final String PREF_ENABLE_EQUALIZER = "PREF_ENABLE_EQUALIZER";
    public static final String PREF_ENABLE_BASSBOSSTER = "PREF_ENABLE_BASSBOSSTER";
    public static final String PREF_ENABLE_VITUARLIZER = "PREF_ENABLE_VITUARLIZER";
    /**
     * The value carries a "_NEW" suffix the constant name lacks. Stored data uses the value.
     */
    public static final String PREF_TIMEOFF = "PREF_TIMEOFF_NEW";
    /**
     * The constant name is plural but the value is singular, PREF_TIMEOFF_CURRENT_SONG. Code
     * matching on it sees only the value.
     */
    public static final String PREF_TIMEOFF_CURRENT_SONGS = "PREF_TIMEOFF_CURRENT_SONG";
    public static final String LANGUAGE_CODE = "language_code";
    public static final String LANGUAGE_NAME = "language_name";
    public static final String NUMBER_PRESET = "NUMBER_PRESET";
    public static final String SPINER_POSITION = "SPINER_POSITION";
    public static final String PREF_PRESET_REVERB = "PREF_PRESET_REVERB";
    /*strength sliders*/
    public static final String STRENGTH_EQUALIZER = "STRENGTH_EQUALIZER";
    public static final String STRENGTH_BASSBOOSTER = "STRENGTH_BASSBOOSTER";
    public static final String STRENGTH_VTUARLIZER = "STRENGTH_VTUARLIZER";
    /**
     * Namespaced action strings. Sender and receiver must use the same value, so both should refer
     * to the constant.
     */
    public static final String ACTION_STRENGTH_VITUARLIZER = "com.xturn.mp3equalizer.ACTION.STRENGTH_VITUARLIZER";
    public static final String ACTION_STRENGTH_BASS = "com.xturn.mp3equalizer.ACTION.STRENGTH_BASS";
    /*values sliders*/
    public static final String VALUE_SLIDER1 = "VALUE_SLIDER1";
    public static final String VALUE_SLIDER2 = "VALUE_SLIDER2";
    public static final String VALUE_SLIDER3 = "VALUE_SLIDER3";
    public static final String VALUE_SLIDER4 = "VALUE_SLIDER4";
    public static final String VALUE_SLIDER5 = "VALUE_SLIDER5";
    /*preset*/
    public static final String PRESET_FROM_DB = "PRESET_FROM_DB";
    public static final String PRESET_CUSTOM = "PRESET_CUSTOM";
    public static final String BBSLIDER = "BBSLIDER";
    public static final String VIRSLIDER = "VIRSLIDER";
    /*action headphone*/
    public static final String INCOMING = "incoming";
    public static final String HEADPHONE = "headphone";
    public static final String ACTION_PLAY = "com.xturn.mp3equalizer.ACTION.PLAY";
    public static final String ACTION_STOP = "com.xturn.mp3equalizer.ACTION.STOP";
    public static final String ACTION_PAUSE = "com.xturn.mp3equalizer.ACTION.PAUSE";
    public static final String ACTION_PLAYPAUSE = "com.xturn.mp3equalizer.ACTION.PLAYPAUSE";
    public static final String ACTION_NEXT = "com.xturn.mp3equalizer.ACTION.NEXT";
    public static final String ACTION_PRIVE = "com.xturn.mp3equalizer.ACTION.PRIVE";
    public static final String ACTION_MAIN_OPEN = "com.xturn.mp3equalizer.ACTION.OPENACTIVITY";
    public static final String ACTION_SET_DATA_PLAYER = "com.xturn.mp3equalizer.ACTION.SETDATAPLAYER";
    public static final String ACTION_START_SERVICE = "com.xturn.mp3equalizer.ACTION.STARTSERVICE";
    public static final String ACTION_CHANGE_PRESET = "com.xturn.mp3equalizer.ACTION.CHANGEPRESET";
    public static final String ACTION_SET_NEXT = "com.xturn.mp3equalizer.ACTION.SET_NEXT";
    /**
     * Unlike most ACTION_ constants, this value has no namespace prefix and is a bare lower-case
     * word pair.
     */
    public static final String ACTION_CLOSE_NOTIFICATION = "close_notification";
    public static final String OPEN_FROM_NOTIFICATION = "open_notifi";
    public static final String ACTION_SLIDER1 = "com.xturn.mp3equalizer.ACTION.SLIDER1";
    public static final String ACTION_SLIDER2 = "com.xturn.mp3equalizer.ACTION.SLIDER2";
    public static final String ACTION_SLIDER3 = "com.xturn.mp3equalizer.ACTION.SLIDER3";
    public static final String ACTION_SLIDER4 = "com.xturn.mp3equalizer.ACTION.SLIDER4";
    public static final String ACTION_SLIDER5 = "com.xturn.mp3equalizer.ACTION.SLIDER5";
    public static final String POSITION_AUDIO_PLAYING = "position_play";
    public static final String LIST_AUDIO_PLAYING = "list_audio";
    /**
     * Base search URL ending in an open query parameter already holding "lyric+". Appended text
     * becomes the rest of the query, since "+" reads as a space in query strings.
     */
    public static final String BASE_GG_SEARCH = "https://www.google.com/search?q=lyric+";
    /**
     * Same kind of base search URL, ending at the empty q= parameter so the search text is
     * appended directly.
     */
    public static final String BASE_GG_SEARCH_IMAGE = "https://www.google.com/search?tbm=isch&q=";
    public static final String CREATE_FLOAT = "create_float";
    // Key save preferaby
    public static final String TIME_FIRST_OPEN_APP = "time_first_open_app";
    public static final String KEY_TIME_RECENTLY_ADDED = "key_time_recently_added";
    public static final String TIME_DELAY_SHOW_ADS_FULL = "time_can_show_ads_inter";
    public static final String FOLDER_PATH = "folder_path";
    public static final String SONG_SHARE = "song_share";
    public static final String VIDEO_ISPLAY = "video_isplay";
    public static final String VIDEO_DURATION = "video_duration";
    public static final String SONG_DURATION = "song_duration";
    public static final String SEARCH_VIDEO = "search_video";
    public static final String SHUFFLE_MUSIC = "shuffle_music";
    public static final String LOOP_MUSIC = "loop_music";
    public static final String CLOCK_TIME_FORMAT = "clock_time_format";
    public static final String FOLDER_NAME = "folder_name";
    /**
     * Base mobile video-search URL ending at an open search_query= parameter, so the query text is
     * appended as is.
     */
    public static final String BASE_YOUTUBE_SEARCH = "https://m.youtube.com/results?app=m&theme=dark&search_query=";
    public static final String PATH_RINGTONE = "path_ringtone";
    public static final String PATH_SCREENSHORT = "path_screenshort";
    /**
     * A complete desktop-browser user-agent string, used as the literal header value.
     */
    public static final String USER_AGENT_PC = "Mozilla/5.0 (X11; CrOS x86_64 8172.45.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.64 Safari/537.36";
    public static final String SIZE_LYRICS = "size_lyrics";
    public static final String LOOP_VIDEO = "loop_video";
    public static final String PREF_ID_PLAYLIST = "PREF_ID_PLAYLIST";
    public static final String LANGUAGE_FONT_SIZE = "language_font_size";
    public static final String TITLE_VIDEO = "title_video";
    public static final String KEY_SHOW_ALBUM = "key_show_album";
    public static final String TYPE_SHAPE_THUMB_PLAYER = "type_shape_thumb_player";
    public static final String BACKGROUND_IN_APP = "background_in_app";
    public static final String LOCKSCREEN_PLAYER = "lockscreen_player";
    public static final String LOCKSCREEN_BACKGROUND = "lockscreen_background";
    public static final String FOLDER_DATA = "folder_data";
    public static final String FOLDER_LIST_QUICK = "folder_list_quick";
    public static final String DATA_FOLDER = "data_folder";
    public static final String ALBUM_DATA = "album_data";
    public static final String ALBUM_NAME = "album_name";
    public static final String ALBUM_ID = "album_id";
    public static final String ALBUM_THUMB = "album_thumb";
    public static final String ARTIST_DATA = "artist_data";
    public static final String ARTIST_ID = "artist_id";
    public static final String ARTIST_NAME = "artist_name";
    public static final String ID_VIDEO = "id_video";
    public static final String URL_VIDEO = "url_video";
    public static final String PUSH_LIST_SONG_IN_PLAYLIST = "push_list_song_in_playlist";
    public static final String VIDEO_INFOR = "video_infor";
    public static final String ADD_DEFAULT_PLAYLIST = "ADD_DEFAULT_PLAYLIST";
    public static final String DATA_NEXT = "DATA_NEXT";
    public static final String LOAD_ALL_SONGS = "load_all_songs";
    public static final String PLAYLIST_NAME = "playlist_name";
    public static final String ACTION_RELOAD = "ACTION_RELOAD";
    public static final String SONG_EDIT = "song_edit";
    public static final String META_CHANGED = "META_CHANGED";
    public static final String IS_CONNECT_BLUETOOTH = "IS_CONNECT_BLUETOOTH";
    public static final String PLAYLIST_ID = "playlist_id";
    public static final String URL_POLICY = "https://policy.example/privacy ";
    public static final String PUB_GGPLAY = "xturn";
    /**
     * As with PREF_TIMEOFF, the value has a "_NEW" suffix the constant name does not show.
     */
    public static final String TIMER = "TIMER_NEW";
    /*reverb*/
    public static final String REVERB_NONE = "REVERB_NONE";
    public static final String REVERB_SMALL_ROOM = "REVERB_SMALL_ROOM";
    public static final String REVERB_MEDIUM_ROOM = "REVERB_MEDIUM_ROOM";
    public static final String REVERB_LARGE_ROOM = "REVERB_LARGE_ROOM";
    public static final String REVERB_MEDIUM_HALL = "REVERB_MEDIUM_HALL";
    public static final String REVERB_LARGE_HALL = "REVERB_LARGE_HALL";
    public static final String REVERB_PLATE = "REVERB_PLATE";
    public static final String STOP_REVERB = "STOP_REVERB";
    public static final String SHAKE_COUNT = "shake_count";
    /**
     * A date pattern in SimpleDateFormat syntax. It yields 15 characters: 8 date digits, an
     * underscore, then 6 time digits with a 24-hour hour field.
     */
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";
    public static final String PREF_LOUNDLESS_ENCHANCE = "PREF_LOUNDLESS_ENCHANCE";
    /**
     * Ten lower-case extensions, each with its leading dot. The array is final only as a
     * reference, so its elements can still be reassigned at runtime.
     */
    public final static String[] fileExtensions = new String[]{
            ".aac",
            ".mp3",
            ".wav",
            ".ogg",
            ".midi",
            ".3gp",
            ".mp4",
            ".m4a",
            ".amr",
            ".flac",
    };
    /**
     * Not final, so this is a shared mutable static that starts at 2147483647 and can be changed
     * by any code.
     */
    public static int max = Integer.MAX_VALUE;

    /**
     * Source-retention annotations are discarded by the compiler. Their members are implicitly
     * public static final, which makes these types plain named groups of constants. The values
     * here run 0 to 4 in steps of 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SIZE_LYRIC {
        int SMALL_THAN = 0;
        int SMALL = 1;
        int MEDIUM = 2;
        int LARGE = 3;
        int BIG = 4;
    }

    /**
     * Scale factors kept as strings, so callers must parse them, e.g. Float.parseFloat("1.15")
     * gives 1.15f. From STANDARD upward each step adds 0.15. SMALL sits 0.25 below STANDARD.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SIZE {
        String SMALL = "0.9";
        String STANDARD = "1.15";
        String LARGE = "1.3";
        String EXTRA_LARGE = "1.45";
    }

    /**
     * Three consecutive codes, 0 to 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE_SHAPE_PLAYER {
        int CIRCLE_ROTATE = 0;
        int CIRCLE_NONE_ROTATE = 1;
        int SQUARE = 2;
    }

    /**
     * Each ENABLE code is its FINISH code plus one: LOOP_ALL is 0 and 1, LOOP_ONE is 2 and 3.
     * ENABLE codes are odd and FINISH codes even.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOOP {
        int LOOP_ALL_ENABLE = 1;
        int LOOP_ALL_FINISH = 0;
        int LOOP_ONE_ENABLE = 3;
        int LOOP_ONE_FINISH = 2;
    }

    /**
     * Two codes, 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PRESET_STATUS {
        int PRESET_HAND_CONTROL = 0;
        int PRESET_SELECTED = 1;
    }

    /**
     * The values equal the hour-cycle lengths they name, 24 and 12.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TIME {
        int FORMAT_24 = 24;
        int FORMAT_12 = 12;
    }

    /**
     * Same values as the top-level REVERB_ and STOP_REVERB strings, so either set can be used for
     * comparisons.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PRESET_REVERB {
        String REVERB_NONE = "REVERB_NONE";
        String REVERB_SMALL_ROOM = "REVERB_SMALL_ROOM";
        String REVERB_MEDIUM_ROOM = "REVERB_MEDIUM_ROOM";
        String REVERB_LARGE_ROOM = "REVERB_LARGE_ROOM";
        String REVERB_MEDIUM_HALL = "REVERB_MEDIUM_HALL";
        String REVERB_LARGE_HALL = "REVERB_LARGE_HALL";
        String REVERB_PLATE = "REVERB_PLATE";
        String STOP_REVERB = "STOP_REVERB";
    }

    /**
     * Values are lower-case, prefixed strings, unlike the upper-case preference keys above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOCK_THEME {
        String THEM = "lock_them";
        String ARTWORK = "lock_artwork";
    }

    /**
     * Counts 0 to 2, with each value equal to the number in its name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHAKE_PHONE {
        int ZERO_TIME = 0;
        int ONE_TIME = 1;
        int TWO_TIME = 2;
    }


}
