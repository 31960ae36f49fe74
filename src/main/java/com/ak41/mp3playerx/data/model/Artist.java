/*
 * Parcelable artist record with counts, a pin flag, one album id used for artwork and an optional
 * custom avatar path. getPathAvatarReal returns the custom path when set, and otherwise the string
 * form of ArtworkUtils.uri(albumId). getThumbFromAlbumId returns that same string unconditionally.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.ak41.mp3playerx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ak41.mp3playerx.utils.ArtworkUtils;

public class Artist implements Parcelable {
    private long id;
    private String name;
    private int albumCount;
    private int trackCount;
    private boolean isPin;
    private long albumId;
    private String pathAvatarSQL = "";

    public Artist(long id, String name, int albumCount, int trackCount, boolean isPin, long albumId) {
        this.id = id;
        // A null name becomes "<unknown>" only through this constructor; setName and the Parcel
        // constructor store whatever they are given.
        this.name = name == null ? "<unknown>" : name;
        this.albumCount = albumCount;
        this.trackCount = trackCount;
        this.isPin = isPin;
        this.albumId = albumId;
    }

    public String getPathAvatarReal(){
        // pathAvatarSQL defaults to "", so isEmpty() marks "no custom avatar"; the field must not
        // be null.
        if (pathAvatarSQL.isEmpty()){
           return ArtworkUtils.uri((albumId)).toString();
        }else {
            return pathAvatarSQL;
        }
    }
    /**
     * Reads in the exact order of writeToParcel: id, name, album count, track count, pin byte,
     * album id, avatar path.
     */
    public Artist(Parcel in) {
        id = in.readLong();
        name = in.readString();
        albumCount = in.readInt();
        trackCount = in.readInt();
        isPin = in.readByte() != 0;
        albumId = in.readLong();
        pathAvatarSQL = in.readString();
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public boolean isPin() {
        return isPin;
    }

    public void setPin(boolean pin) {
        isPin = pin;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getPathAvatarSQL() {
        return pathAvatarSQL;
    }

    public void setPathAvatarSQL(String pathAvatarSQL) {
        this.pathAvatarSQL = pathAvatarSQL;
    }

    public String getThumbFromAlbumId(){
        return ArtworkUtils.uri((albumId)).toString();
    }

    /**
     * Leaves id, the counts and albumId at zero, name null and pathAvatarSQL at "".
     */
    public Artist() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(albumCount);
        dest.writeInt(trackCount);
        // The pin flag is written as a byte, 1 or 0, matching the != 0 test on read.
        dest.writeByte((byte) (isPin ? 1 : 0));
        dest.writeLong(albumId);
        dest.writeString(pathAvatarSQL);
    }
}
