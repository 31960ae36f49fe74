/*
 * Edits an audio file's tags and then brings the MediaStore-backed album and artist records up to
 * date. setTags reads the file with jaudiotagger and writes each non-null field from a TagEditor
 * into its tag. It mirrors title, artist and album onto the Song, can replace the embedded
 * artwork, and commits the file. It then has the media scanner rescan the file; when the scan
 * completes, the callback looks up the song's new album and artist IDs by path, carries any saved
 * avatar over to the new IDs and posts EventBus updates.
 */
package com.ak41.mp3playerx.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.bus.UpdateIdEvent;
import com.ak41.mp3playerx.bus.UpdateSong;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.data.model.TagEditor;
import com.ak41.mp3playerx.database.AlbumTagsHelper;
import com.ak41.mp3playerx.database.ArtistTagsHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.AndroidArtwork;
import org.jaudiotagger.tag.images.Artwork;

public class TagUtils {

    /**
     * Returns the album ID of the MediaStore row whose DATA column equals the path. The result
     * stays -1 when no row matches, when the column is absent or when the query throws, because
     * the exception is printed and swallowed. For example, a path the scanner has not indexed yet
     * yields -1.
     */
    public static long getAlbumIdFromSongPath(String songPath) {
        long result = -1;
        final String[] cursor_cols = new String[]{MediaStore.Audio.Media.ALBUM_ID};
        final String where = MediaStore.Audio.Media.DATA + "=?";
        final String[] selectionArgs = new String[]{
                songPath
        };
        final ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
        final Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // No sort order is given and only the first row is read, so if several rows share the
        // path, whichever comes back first decides the result.
        Cursor cursor = resolver.query(uri, cursor_cols, where, selectionArgs, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int albumIdIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                if (albumIdIdx != -1) {
                    result = cursor.getLong(albumIdIdx);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when reading it throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Works the same way as the album lookup but reads ARTIST_ID, with the same -1 result when
     * there is no row, no column or an error.
     */
    public static long getArtistIdFromSongPath(String songPath) {
        long result = -1;
        final String[] cursor_cols = new String[]{MediaStore.Audio.Media.ARTIST_ID};
        final String where = MediaStore.Audio.Media.DATA + "=?";
        final String[] selectionArgs = new String[]{
                songPath
        };
        final ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
        final Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(uri, cursor_cols, where, selectionArgs, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int artistIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);
                if (artistIdx != -1) {
                    result = cursor.getLong(artistIdx);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Maps a content URI to a file path by reading the DATA column of the first row. Unlike the ID
     * lookups, exceptions reach the caller, while finally still closes the cursor.
     */
    public static String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = BaseApplication.getInstance().getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The song path must name an audio file jaudiotagger can read; otherwise AudioFileIO.read
     * throws before anything is changed. A null TagEditor field leaves that tag value untouched,
     * while an empty string is written as it is.
     */
    public static void setTags(Song song, TagEditor tagSong) throws Exception {
        final AlbumTagsHelper albumTagsHelper = new AlbumTagsHelper(BaseApplication.getInstance());
        final ArtistTagsHelper artistTagsHelper = new ArtistTagsHelper(BaseApplication.getInstance());
        File songPath = new File(song.getmSongPath());
        AudioFile audioFile = AudioFileIO.read(songPath);
        // A file without a tag gets a default one here, so the later field writes always have a
        // tag to target.
        Tag tag = audioFile.getTagOrCreateAndSetDefault();
        String strTitle = tagSong.getSongTitle();
        String strArtist = tagSong.getSongArtist();
        String strAlbum = tagSong.getSongAlbum();
        String strGenre = tagSong.getSongGenre();
        String strYear = tagSong.getSongYear();
        String strAvatar = tagSong.getAvatar();

        if (tag != null) {
            if (strTitle != null) {
                // Uses setField when getFirst returns a value and addField when it returns null;
                // the other fields below follow the same pattern.
                if (tag.getFirst(FieldKey.TITLE) != null) {
                    tag.setField(FieldKey.TITLE, strTitle);
                } else {
                    tag.addField(FieldKey.TITLE, strTitle);
                }
                // Only title, artist and album are copied to the in-memory Song; genre and year
                // change in the file alone.
                song.setTitle(strTitle);
            }

            if (strArtist != null) {
                if (tag.getFirst(FieldKey.ARTIST) != null) {
                    tag.setField(FieldKey.ARTIST, strArtist);
                } else {
                    tag.addField(FieldKey.ARTIST, strArtist);
                }
                song.setArtist(strArtist);
            }

            if (strAlbum != null) {
                if (tag.getFirst(FieldKey.ALBUM) != null) {
                    tag.setField(FieldKey.ALBUM, strAlbum);
                } else {
                    tag.addField(FieldKey.ALBUM, strAlbum);
                }
                song.setAlbum(strAlbum);
            }

            if (strGenre != null) {
                if (tag.getFirst(FieldKey.GENRE) != null) {
                    tag.setField(FieldKey.GENRE, strGenre);
                } else {
                    tag.addField(FieldKey.GENRE, strGenre);
                }
            }

            if (strYear != null) {
                if (tag.getFirst(FieldKey.YEAR) != null) {
                    tag.setField(FieldKey.YEAR, strYear);
                } else {
                    tag.addField(FieldKey.YEAR, strYear);
                }
            }


            if (strAvatar != null) {
                // The image is read from the file path held in the avatar field and scaled to
                // exactly 500x500 without keeping its aspect ratio, so a 1000x600 picture comes
                // out stretched to a square.
                Bitmap bitmap = BitmapFactory.decodeFile(strAvatar);
                bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, false);     //  Always resize album art

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // These PNG bytes later become the artwork's binary data, while the same bitmap is
                // also saved as JPEG to the file the artwork object is created from.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                // The file sits at one fixed name in the external storage root, so every artwork
                // edit overwrites the previous one.
                File pictureFile = new File(Environment.getExternalStorageDirectory() + "/artwork.jpg");
                if (!pictureFile.exists()) {
                    pictureFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(pictureFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

                Artwork artwork = AndroidArtwork.createArtworkFromFile(pictureFile);
                artwork.setBinaryData(byteArray);

                // Removing the old artwork first leaves the tag holding only the new image rather
                // than both.
                if (tag.getFirstArtwork() != null) {
                    tag.deleteArtworkField();
                    tag.addField(artwork);
                } else {
                    tag.addField(artwork);
                }
            }

            // A tag whose string form begins with "wav" is never committed; a generic exception is
            // thrown instead, so no rescan or events follow.
            if (!tag.toString().toLowerCase().startsWith("wav")) {
                audioFile.setTag(tag);
                audioFile.commit();
            } else {
                throw new Exception("Có lỗi xảy ra");
            }

            // The rescan lets MediaStore index the new title, album and artist. Reindexing can
            // give the song different album or artist IDs, which the callback checks for.
            MediaScannerConnection.scanFile(BaseApplication.getInstance(),
                    new String[]{songPath.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                            EventBus.getDefault().post("RefreshListSong");
                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // Each lookup runs a fresh query against the rescanned data. Example:
                            // if the song was under album 12 and is now indexed under 15, and
                            // album 12 has a saved avatar, that avatar is stored under 15 with the
                            // new album name.
                            if (song.getAlbumId() != TagUtils.getAlbumIdFromSongPath(path)) {
                                if (albumTagsHelper.checkSongAvatarExits(String.valueOf(song.getAlbumId()))) {
                                    albumTagsHelper.addAlbumTags(String.valueOf(TagUtils.getAlbumIdFromSongPath(path)), albumTagsHelper.getAlbumTags(String.valueOf(song.getAlbumId())).getAvatar(), strAlbum);
                                }
                            }

                            if (!Objects.equals(song.getArtist(), String.valueOf(TagUtils.getArtistIdFromSongPath(path)))) {
                                // When the old artist ID has a saved avatar, it is copied to the
                                // artist ID now found for the path, together with the new artist
                                // name.
                                if (artistTagsHelper.checkSongAvatarExits(String.valueOf(song.getArtistId()))) {
                                    artistTagsHelper.addArtistTags(String.valueOf(TagUtils.getArtistIdFromSongPath(path)), artistTagsHelper.getArtistTags(String.valueOf(song.getArtistId())).getAvatar(), strArtist);
                                }
                            }

                            // Events go out only when the editor asked for a confirmation.
                            // UpdateSong is sticky, so subscribers that register later still
                            // receive it, and UpdateIdEvent carries the IDs read after the scan.
                            if (tagSong.getShowToast()) {
                                EventBus.getDefault().post("RefreshListSong");

                                EventBus.getDefault().postSticky(new UpdateSong(song, ""));
                                EventBus.getDefault().post(new UpdateIdEvent(TagUtils.getAlbumIdFromSongPath(path), TagUtils.getArtistIdFromSongPath(path)));
                                // the scanner calls back on its own thread; a toast needs a looper
                                new Handler(Looper.getMainLooper()).post(() -> ToastUtils.success(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.tv_update_tag_complete)));


                            }
                        }
                    });
        }
    }
}
