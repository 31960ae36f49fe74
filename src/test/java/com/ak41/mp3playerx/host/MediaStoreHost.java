/*
 * Stands in for the device's MediaStore inside Robolectric, keeping audio rows in one in-memory
 * SQLite table that serves both Audio.Media and Files, with album and artist views built over it.
 * scan reads a file's tags and header with jaudiotagger, fills the columns the media scanner
 * would, gives album and artist ids, inserts the row and passes it to DeviceHost.know so the
 * shadow player and retriever know the file. query, insert, update and delete map each URI to its
 * table, notify observers of the URI on change, and openFile serves album art from embedded
 * pictures. The database and the id maps live in the provider instance, created in onCreate, which
 * must run before scan.
 */
package com.ak41.mp3playerx.host;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The device's MediaStore (authority "media") for Robolectric: the scanned audio files in one SQLite table that
 * answers Audio.Media and Files on every volume; Albums and Artists are views grouped over it; album art comes
 * from the files' embedded pictures.
 */
public class MediaStoreHost extends ContentProvider {
    /**
     * Each path i gets code 2i for its collection and 2i+1 for a single row: audio/media 0/1,
     * audio/albums 2/3, audio/artists 4/5, file 6/7. TABLES is indexed by code / 2, so both
     * audio/media and file read the files table.
     */
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String[] TABLES = {"files", "albums", "artists", "files"};
    /**
     * Set to 8 so it follows the eight codes 0 to 7 used by the paths.
     */
    private static final int ALBUM_ART = 8;

    static {
        String[] paths = {"audio/media", "audio/albums", "audio/artists", "file"};
        for (int i = 0; i < paths.length; i++) {
            // "*" matches any volume name, such as external, so every volume reads the same table.
            URIS.addURI("media", "*/" + paths[i], 2 * i);
            URIS.addURI("media", "*/" + paths[i] + "/#", 2 * i + 1);
        }
        URIS.addURI("media", "*/audio/albumart/#", ALBUM_ART);
    }

    private SQLiteDatabase db;
    /**
     * Names map to ids 1, 2, 3 in the order first seen, e.g. Pop/c.mp3 (album "Three") then
     * Rock/Live/a.mp3 ("One") give Three = 1 and One = 2. The maps are kept outside the table, so
     * a rescanned file keeps its album's id.
     */
    private final Map<String, Long> albumIds = new HashMap<>(), artistIds = new HashMap<>();

    @Override
    public boolean onCreate() {
        // A null path creates an in-memory database, so all rows go away with the provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " _size INTEGER, mime_type TEXT, media_type INTEGER DEFAULT 2, title TEXT, title_key TEXT,"
                + " artist TEXT, artist_id INTEGER, artist_key TEXT, album TEXT, album_id INTEGER, album_key TEXT,"
                + " album_artist TEXT, composer TEXT, genre TEXT, track INTEGER, year INTEGER, duration INTEGER,"
                + " bitrate INTEGER, date_added INTEGER, date_modified INTEGER, is_music INTEGER DEFAULT 0,"
                + " is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
                + " is_podcast INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT)");
        // Only music rows are grouped; MAX picks one value per album where rows differ, and
        // numsongs counts the album's rows.
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, MAX(album) AS album,"
                + " MAX(album_key) AS album_key, MAX(artist) AS artist, MAX(artist_id) AS artist_id,"
                + " MAX(artist_key) AS artist_key, COUNT(*) AS numsongs, MIN(year) AS minyear, MAX(year) AS maxyear"
                + " FROM files WHERE is_music != 0 GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, MAX(artist) AS artist,"
                + " MAX(artist_key) AS artist_key, COUNT(DISTINCT album_id) AS number_of_albums,"
                + " COUNT(*) AS number_of_tracks FROM files WHERE is_music != 0 GROUP BY artist_id");
        return true;
    }

    /** Adds a file as the media scanner would, the given values over what its tags say; -1 if it is no audio. */
    long scan(File f, ContentValues given) {
        ContentValues v = new ContentValues();
        String path = f.getAbsolutePath(), name = f.getName(), dir = f.getParentFile().getAbsolutePath();
        String low = path.toLowerCase(Locale.ROOT), ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        try {
            AudioFile af = AudioFileIO.read(f);
            // Track length in seconds is turned into rounded milliseconds, e.g. 40.0 gives 40000.
            v.put("duration", Math.round(af.getAudioHeader().getPreciseTrackLength() * 1000));
            // The header gives kbit/s, so 128 becomes 128000 bit/s.
            v.put("bitrate", af.getAudioHeader().getBitRateAsNumber() * 1000);
            Tag t = af.getTag();
            if (t != null) {
                FieldKey[] keys = {FieldKey.TITLE, FieldKey.ARTIST, FieldKey.ALBUM, FieldKey.ALBUM_ARTIST,
                        FieldKey.COMPOSER, FieldKey.GENRE, FieldKey.TRACK, FieldKey.YEAR};
                String[] cols = {"title", "artist", "album", "album_artist", "composer", "genre", "track", "year"};
                for (int i = 0; i < keys.length; i++) {
                    String s = t.getFirst(keys[i]);
                    // For track and year (indexes 6 and 7) everything from the first non-digit on
                    // is cut, so "3/12" gives "3" and "2020-05" gives "2020". A value with no
                    // leading digit becomes empty and is skipped.
                    if (s != null && i >= 6) s = s.replaceAll("\\D.*", "");
                    if (s != null && !s.isEmpty()) v.put(cols[i], s);
                }
            }
        } catch (Exception e) {
            if (given == null) return -1;
        }
        // Fallbacks when tags are missing: title is the file name without its extension ("a.mp3"
        // gives "a"), artist is "<unknown>", and album is the parent folder's name.
        if (!v.containsKey("title")) v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        if (!v.containsKey("artist")) v.put("artist", "<unknown>");
        if (!v.containsKey("album")) v.put("album", f.getParentFile().getName());
        v.put("_data", path);
        v.put("_display_name", name);
        v.put("_size", f.length());
        v.put("mime_type", ext.equals("mp3") ? "audio/mpeg" : "audio/" + ext);
        v.put("date_added", System.currentTimeMillis() / 1000);
        v.put("date_modified", f.lastModified() / 1000);
        // Hash code of the lowercased parent path, so one folder always gets the same bucket_id;
        // the tests compute it the same way.
        v.put("bucket_id", dir.toLowerCase(Locale.ROOT).hashCode());
        v.put("bucket_display_name", f.getParentFile().getName());
        String[] kinds = {"ringtone", "alarm", "notification", "podcast"};
        boolean music = true;
        // A path containing /ringtones/, /alarms/, /notifications/ or /podcasts/ after lowercasing
        // sets that flag. is_music stays true only if none match, e.g. .../Podcasts/x.mp3 gives
        // is_podcast true and is_music false.
        for (String k : kinds) {
            boolean is = low.contains("/" + k + "s/");
            v.put("is_" + k, is);
            music &= !is;
        }
        v.put("is_music", music);
        if (given != null) v.putAll(given);
        return add(v);
    }

    /** What the media scanner does for a file that changed: reads it again into its row (same id, same date added). */
    Uri rescan(File f) {
        ContentValues keep = new ContentValues();
        try (Cursor c = db.query("files", new String[]{"_id", "date_added"}, "_data = ?", new String[]{f.getAbsolutePath()}, null, null, null)) {
            if (c.moveToFirst()) {
                keep.put("_id", c.getLong(0));
                keep.put("date_added", c.getLong(1));
            }
        }
        // The old row must go first: _data is UNIQUE, so inserting the rescanned row beside it
        // would fail.
        db.delete("files", "_data = ?", new String[]{f.getAbsolutePath()});
        long id = scan(f, keep.size() == 0 ? null : keep);
        changed(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        return id < 0 ? null : ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * Fills the lowercase _key columns and the album and artist ids, then inserts. db.insert gives
     * -1 when the insert fails, e.g. on a duplicate _data, and only a row that went in is passed
     * to DeviceHost.know.
     */
    private long add(ContentValues v) {
        for (String k : new String[]{"title", "artist", "album"}) {
            String s = v.getAsString(k);
            v.put(k + "_key", s == null ? null : s.toLowerCase(Locale.ROOT));
        }
        v.put("album_id", idOf(albumIds, v.getAsString("album")));
        v.put("artist_id", idOf(artistIds, v.getAsString("artist")));
        long id = db.insert("files", null, v);
        if (id > 0) {
            v.put("_id", id);
            DeviceHost.know(getContext(), v);
        }
        return id;
    }

    private static long idOf(Map<String, Long> ids, String name) {
        Long id = ids.get(name);
        // The next id is the map size plus one, so ids start at 1 and never repeat within one
        // provider.
        if (id == null) ids.put(name, id = ids.size() + 1L);
        return id;
    }

    /**
     * Even codes are collections and keep the caller's selection. Odd codes add the id from the
     * URI, e.g. .../audio/media/5 with "is_music = 1" gives "_id = 5 AND (is_music = 1)".
     */
    private static String where(Uri uri, int match, String selection) {
        if (match % 2 == 0) return selection;
        String id = "_id = " + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? id : id + " AND (" + selection + ")";
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        int m = URIS.match(uri);
        // Album art is served only through openFile, and unknown URIs give null.
        if (m < 0 || m == ALBUM_ART) return null;
        Cursor c = db.query(TABLES[m / 2], projection, where(uri, m, selection), args, null, null, sortOrder);
        // Lets cursors held by the app be told when changed() notifies this URI.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int m = URIS.match(uri);
        String path = values.getAsString("_data");
        // Only the audio/media and file collections take inserts, and only with a path. The
        // caller's values go to scan as the given values, so they override what the tags say.
        if (m != 0 && m != 6 || path == null) return null;
        long id = scan(new File(path), values);
        if (id < 0) return null;
        changed(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int m = URIS.match(uri);
        if (m < 0 || !TABLES[m / 2].equals("files")) return 0;
        String where = where(uri, m, selection);
        // Files on disk are deleted too unless the URI carries deletedata=false.
        if (!"false".equals(uri.getQueryParameter("deletedata"))) {
            try (Cursor c = db.query("files", new String[]{"_data"}, where, args, null, null, null)) {
                while (c.moveToNext()) new File(c.getString(0)).delete();
            }
        }
        int n = db.delete("files", where, args);
        if (n > 0) changed(uri);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int m = URIS.match(uri);
        if (m < 0 || !TABLES[m / 2].equals("files")) return 0;
        int n = db.update("files", values, where(uri, m, selection), args);
        // When a row's path changes, the shadow player and retriever are told about the new path,
        // so playback of the moved file still finds its duration and tags.
        if (n > 0 && values.containsKey("_data")) {
            try (Cursor c = db.query("files", null, "_data = ?", new String[]{values.getAsString("_data")}, null, null, null)) {
                if (c.moveToFirst()) {
                    ContentValues row = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(c, row);
                    DeviceHost.know(getContext(), row);
                }
            }
        }
        if (n > 0) changed(uri);
        return n;
    }

    /**
     * Counts requests so each PendingIntent gets its own request code; with the same code and
     * action, getActivity would hand back an earlier intent with its old clip data.
     */
    private int requests;

    /** createDeleteRequest / createWriteRequest: the system's confirm screen, an activity intent holding the URIs. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The intent's action is the method name, and the URIs travel as the clip data passed in
        // under "clip_data".
        Intent confirm = new Intent(method);
        confirm.setClipData(extras.getParcelable("clip_data"));
        Bundle out = new Bundle();
        out.putParcelable("result", PendingIntent.getActivity(getContext(), ++requests, confirm, PendingIntent.FLAG_IMMUTABLE));
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Album art (albumart/ID, or a thumbnail of albums/ID): the embedded picture of one of the album's files. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (URIS.match(uri) != ALBUM_ART) throw new FileNotFoundException(uri.toString());
        return art(ContentUris.parseId(uri));
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        // Code 3 is audio/albums/ID; only image requests on it are served from the album art, and
        // the rest go to ContentProvider's default.
        if (URIS.match(uri) != 3 || !mimeTypeFilter.startsWith("image/")) return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
        return new AssetFileDescriptor(art(ContentUris.parseId(uri)), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    /**
     * Tries the album's files in turn and writes the first embedded picture it finds to a cache
     * file named albumart plus the album id, then opens it read-only. Unreadable files and files
     * without pictures are skipped; if none has art, FileNotFoundException is thrown.
     */
    private ParcelFileDescriptor art(long albumId) throws FileNotFoundException {
        try (Cursor c = db.query("files", new String[]{"_data"}, "album_id = " + albumId, null, null, null, null)) {
            while (c.moveToNext()) {
                try {
                    Tag t = AudioFileIO.read(new File(c.getString(0))).getTag();
                    Artwork art = t == null ? null : t.getFirstArtwork();
                    if (art == null) continue;
                    File out = new File(getContext().getCacheDir(), "albumart" + albumId);
                    try (FileOutputStream o = new FileOutputStream(out)) {
                        o.write(art.getBinaryData());
                    }
                    return ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (Exception ignored) {
                }
            }
        }
        throw new FileNotFoundException("no album art for album " + albumId);
    }
}
