/*
 * Parcelable album record carrying id, names, year, track count, thumbnail URI, pin flag and an
 * optional custom avatar path. Artwork lookups build a content URI from the id under the albums
 * collection. getPathAvatarReal prefers the custom path; otherwise it uses that URI on Android Q
 * and later, or the stored thumbnail URI on older versions. The reads in the Parcel constructor
 * must keep the same order and types as writeToParcel.
 */
package com.ak41.mp3playerx.data.model;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Size;

import com.ak41.mp3playerx.base.BaseApplication;

import java.io.IOException;

public class Album implements Parcelable {

    private long id;
    private String albumName;
    private String artistName;
    private int year;
    private int trackCount;
    private Uri albumThumb;
    private boolean isPin;
    /**
     * An empty string means no custom avatar. getPathAvatarReal tests it with isEmpty(), so it
     * must stay non-null.
     */
    private String pathAvatarSQL = "";

    public Album() {
    }

    /**
     * ContentResolver.loadThumbnail exists from Android Q on. A 480x480 thumbnail is requested,
     * and an IOException yields null instead of an exception.
     */
    public Bitmap getAlbumArtwork() {
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, id);
        try {
            return BaseApplication.getInstance().getContentResolver().loadThumbnail(uri, new Size(480, 480),
                    null);

        } catch (IOException e) {
            return null;
        }
    }

    public String getPathAvatarReal(){
        // A non-empty custom path wins. Otherwise the platform version decides, and on older
        // versions albumThumb must be set or toString fails.
        if (pathAvatarSQL.isEmpty()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                return ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, id).toString();
            }else {
                return getAlbumThumb().toString();
            }
        }else {
            return pathAvatarSQL;
        }
    }

    /**
     * Same result as getPathAvatarReal, minus the custom path check.
     */
    public String getThumbFromAlbumId(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, id).toString();
        }else {
            return getAlbumThumb().toString();
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; the pin flag comes back from a byte,
     * where non-zero means true.
     */
    public Album(Parcel in) {
        id = in.readLong();
        albumName = in.readString();
        artistName = in.readString();
        year = in.readInt();
        trackCount = in.readInt();
        albumThumb = in.readParcelable(Uri.class.getClassLoader());
        isPin = in.readByte() != 0;
        pathAvatarSQL = in.readString();
    }

    @Override
    public String toString() {
        // Returns Object's default text (class name and hash), not album data.
        return super.toString();
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public Uri getAlbumThumb() {
        return albumThumb;
    }

    public void setAlbumThumb(Uri albumThumb) {
        this.albumThumb = albumThumb;
    }

    public boolean isPin() {
        return isPin;
    }

    public void setPin(boolean pin) {
        isPin = pin;
    }

    public String getPathAvatarSQL() {
        return pathAvatarSQL;
    }

    public void setPathAvatarSQL(String pathAvatarSQL) {
        this.pathAvatarSQL = pathAvatarSQL;
    }

    /**
     * This constructor leaves pathAvatarSQL at "", so the album uses the generated thumbnail until
     * setPathAvatarSQL is called.
     */
    public Album(long id, String albumName, String artistName, int year, int trackCount, Uri albumThumb, boolean isPin) {
        this.id = id;
        this.albumName = albumName;
        this.artistName = artistName;
        this.year = year;
        this.trackCount = trackCount;
        this.albumThumb = albumThumb;
        this.isPin = isPin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(albumName);
        dest.writeString(artistName);
        dest.writeInt(year);
        dest.writeInt(trackCount);
        dest.writeParcelable(albumThumb, flags);
        // The pin flag travels as a byte, 1 or 0, and matches the != 0 test on read.
        dest.writeByte((byte) (isPin ? 1 : 0));
        dest.writeString(pathAvatarSQL);
    }
}
