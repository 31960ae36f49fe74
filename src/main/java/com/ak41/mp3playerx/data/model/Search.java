/*
 * Parcelable search history entry holding a keyword and the time of the search. writeToParcel
 * writes the keyword then the time, and the Parcel constructor reads them back in that order.
 */
package com.ak41.mp3playerx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Search implements Parcelable {
    private String keyWord;
    /**
     * This is a boxed Long, so it can be null. writeToParcel unboxes it, and a null value would
     * throw NullPointerException there.
     */
    private Long timeSearch;

    public Search() {
    }

    public Search(Parcel in) {
        keyWord = in.readString();
        // readLong returns a primitive that is boxed into the field, so an entry rebuilt from a
        // Parcel never has a null time.
        timeSearch = in.readLong();
    }

    public static final Creator<Search> CREATOR = new Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel in) {
            return new Search(in);
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };

    public Search(String keyWord, Long timeSearch) {
        this.keyWord = keyWord;
        this.timeSearch = timeSearch;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getTimeSearch() {
        return timeSearch;
    }

    public void setTimeSearch(Long timeSearch) {
        this.timeSearch = timeSearch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyWord);
        dest.writeLong(timeSearch);
    }
}
