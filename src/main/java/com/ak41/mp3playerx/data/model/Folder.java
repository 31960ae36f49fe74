/*
 * Parcelable record of a directory's name, song count, path, parent id and pin flag, so folders
 * can be passed between components in a Parcel.
 */
package com.ak41.mp3playerx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Folder implements Parcelable {
    private String name;
    private int count;
    private String path;
    private int parentId;
    private boolean isPin;

    public Folder(String name, int count, String path, int parentId, boolean isPin) {
        this.name = name;
        this.count = count;
        this.path = path;
        this.parentId = parentId;
        this.isPin = isPin;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Changing one method without
     * the other corrupts every field after the change.
     */
    public Folder(Parcel in) {
        name = in.readString();
        count = in.readInt();
        path = in.readString();
        parentId = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false.
        isPin = in.readByte() != 0;
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getPath() {
        return path;
    }

    /**
     * path is the only field that can change after construction.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public int getParentId() {
        return parentId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(path);
        dest.writeInt(parentId);
        dest.writeByte((byte) (isPin ? 1 : 0));
    }
}
