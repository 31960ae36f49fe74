/*
 * Holds one video's ID, title, thumbnail, address, channel, length, play position and play count,
 * and lets it pass between Android components as a Parcel. writeToParcel and the Parcel
 * constructor form a pair: they must write and read the eight fields in the same order and with
 * the same types, or every field after the first mismatch is read wrongly. CREATOR is the hook
 * Android uses to rebuild instances from a Parcel.
 */
package com.ak41.mp3playerx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoYT implements Parcelable {

    private String videoID, videoName, thumbVideo,videoUrl;
    private String channel;
    private long duration,timePlay;
    private int countPlayed;

    /**
     * The second parameter is stored as videoUrl, so the argument order differs from the field
     * order: callers pass the address before the name.
     */
    public VideoYT(String videoID,String url, String videoName, String thumbVideo, String channel, long duration,long timePlay, int countPlayed) {
        this.videoID = videoID;
        this.videoName = videoName;
        this.thumbVideo = thumbVideo;
        this.channel = channel;
        this.duration = duration;
        this.timePlay = timePlay;
        this.videoUrl = url;
        this.countPlayed = countPlayed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoID);
        dest.writeString(videoName);
        dest.writeString(videoUrl);
        dest.writeString(thumbVideo);
        dest.writeString(channel);
        dest.writeLong(duration);
        dest.writeLong(timePlay);
        dest.writeInt(countPlayed);
    }

    /**
     * This form leaves every String null and every number zero until the setters fill them.
     */
    public VideoYT() {
    }

    /**
     * Reads the fields back in the sequence writeToParcel wrote them; a String that was written as
     * null comes back as null.
     */
    public VideoYT(Parcel in) {
        videoID = in.readString();
        videoName = in.readString();
        videoUrl = in.readString();
        thumbVideo = in.readString();
        channel = in.readString();
        duration = in.readLong();
        timePlay = in.readLong();
        countPlayed = in.readInt();
    }



    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    public static final Creator<VideoYT> CREATOR = new Creator<VideoYT>() {
        @Override
        public VideoYT createFromParcel(Parcel in) {
            return new VideoYT(in);
        }

        @Override
        public VideoYT[] newArray(int size) {
            return new VideoYT[size];
        }
    };

    public String getChannel() {
        return channel;
    }

    public int getCountPlayed() {
        return countPlayed;
    }

    public long getDuration() {
        return duration;
    }

    public String getThumbVideo() {
        return thumbVideo;
    }

    public long getTimePlay() {
        return timePlay;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountPlayed(int countPlayed) {
        this.countPlayed = countPlayed;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setThumbVideo(String thumbVideo) {
        this.thumbVideo = thumbVideo;
    }

    public void setTimePlay(long timePlay) {
        this.timePlay = timePlay;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
