/*
 * Holds the title, video address and cover image address of one video, read through getters. All
 * three strings are written into a Parcel, and CREATOR rebuilds an instance from one or makes
 * arrays for lists.
 */
package cn.velvivel.yihaofang.mvp.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a property (/api/v1/mine/getView/). Parcelable because the list is passed to
 * DetailsVideoActivity as an extra.
 */
public class VideoBean implements Parcelable {

    private String title;
    private String videoUrl;
    private String videoImageUrl;

    /**
     * This constructor must be declared because adding the Parcel constructor removes the implicit
     * no-argument one.
     */
    public VideoBean() {
    }

    /**
     * Reads in the order writeToParcel writes: title, videoUrl, videoImageUrl.
     */
    protected VideoBean(Parcel in) {
        title = in.readString();
        videoUrl = in.readString();
        videoImageUrl = in.readString();
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    @Override
    public int describeContents() {
        // It returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; reorder both
        // together.
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeString(videoImageUrl);
    }
}
