/*
 * Parcelable song record that combines media fields, a selection flag, lyrics, an optional stored
 * avatar path and play statistics. The thumbnail comes from the stored avatar when one is set, and
 * otherwise from a content URI built from albumId. Equality uses only id and path. The Parcel
 * constructor and writeToParcel share one field order.
 */
package com.ak41.mp3playerx.data.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.util.Objects;

public class Song implements Parcelable {

    private long id;
    private String title;
    private String artist;
    private String album;
    private int trackNumber;
    private long albumId;
    private String genre;
    private String mSongPath;
    private boolean isSelected;
    private String dateAdded;
    private String lyrics;
    private String size;
    private long artistId;
    /**
     * duration is kept as text, like size and dateAdded, so code doing arithmetic on these fields
     * must parse them first.
     */
    private String duration;
    /**
     * Starts as an empty string, so getPathAvatarReal falls back to the album URI for songs built
     * with the empty constructor.
     */
    private String pathAvatarSQL = "";
    /**
     * countPlayed, timeLastPlay and bitrate320k are set only through setters or a Parcel; the long
     * constructor leaves them at 0 and false.
     */
    private int countPlayed;
    private long timeLastPlay;
    private boolean bitrate320k;

    public Song() {
    }

    /**
     * Takes fifteen of the eighteen fields, in field order; the three play-statistic fields are
     * left out.
     */
    public Song(long id, String title, String artist, String album, int trackNumber, long albumId, String genre,
                String mSongPath, boolean isSelected, String dateAdded, String lyrics, String size, long artistId,
                String duration, String pathAvatarSQL) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.trackNumber = trackNumber;
        this.albumId = albumId;
        this.genre = genre;
        this.mSongPath = mSongPath;
        this.isSelected = isSelected;
        this.dateAdded = dateAdded;
        this.lyrics = lyrics;
        this.size = size;
        this.artistId = artistId;
        this.duration = duration;
        this.pathAvatarSQL = pathAvatarSQL;
    }

    /**
     * Reads all eighteen fields in the order writeToParcel writes them. A field added to one
     * method must go in the same place in the other, or every later field is read from the wrong
     * bytes.
     */
    public Song(Parcel in) {
        id = in.readLong();
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        trackNumber = in.readInt();
        albumId = in.readLong();
        genre = in.readString();
        mSongPath = in.readString();
        // Booleans travel as a single byte, where nonzero means true.
        isSelected = in.readByte() != 0;
        dateAdded = in.readString();
        lyrics = in.readString();
        size = in.readString();
        artistId = in.readLong();
        duration = in.readString();
        pathAvatarSQL = in.readString();
        countPlayed = in.readInt();
        timeLastPlay = in.readLong();
        bitrate320k = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR. newArray gives Parcel an empty array to fill.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    /**
     * A null or empty stored avatar falls back to the album URI; any other value is returned
     * unchanged.
     */
    public String getPathAvatarReal() {
        if (pathAvatarSQL == null || pathAvatarSQL.isEmpty()) {
            return getThumbFromAlbumId();
        } else {
            return pathAvatarSQL;
        }
    }

    public String getThumbFromAlbumId() {
        // On API level Q and above, the row URI in the MediaStore albums table is used; below Q,
        // the albumart URI is used. Either way the id is appended, so albumId 42 gives a URI
        // ending in /42.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId).toString();
        } else {
            return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId).toString();
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getmSongPath() {
        return mSongPath;
    }

    public void setmSongPath(String mSongPath) {
        this.mSongPath = mSongPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getArtistId() {
        return artistId;
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPathAvatarSQL() {
        return pathAvatarSQL;
    }

    public void setPathAvatarSQL(String pathAvatarSQL) {
        this.pathAvatarSQL = pathAvatarSQL;
    }

    public int getCountPlayed() {
        return countPlayed;
    }

    public void setCountPlayed(int countPlayed) {
        this.countPlayed = countPlayed;
    }

    public long getTimeLastPlay() {
        return timeLastPlay;
    }

    public void setTimeLastPlay(long timeLastPlay) {
        this.timeLastPlay = timeLastPlay;
    }

    public boolean isBitrate320k() {
        return bitrate320k;
    }

    public void setBitrate320k(boolean bitrate320k) {
        this.bitrate320k = bitrate320k;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Song)) return false;
        Song song = (Song) o;
        // Two songs are equal only when both their ids and their paths match, with two null paths
        // counting as equal. Title, selection and the other fields are ignored, so a Song is still
        // found in lists and sets after its selection flag changes.
        return id == song.id && Objects.equals(mSongPath, song.mSongPath);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal songs always hash alike.
        return Objects.hash(id, mSongPath);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeInt(trackNumber);
        dest.writeLong(albumId);
        dest.writeString(genre);
        dest.writeString(mSongPath);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(dateAdded);
        dest.writeString(lyrics);
        dest.writeString(size);
        dest.writeLong(artistId);
        dest.writeString(duration);
        dest.writeString(pathAvatarSQL);
        dest.writeInt(countPlayed);
        dest.writeLong(timeLastPlay);
        dest.writeByte((byte) (bitrate320k ? 1 : 0));
    }
}
