/*
 * Holds one picture's URL with its width and height, and carries them through a Parcel. Thumbnail
 * and full-size addresses are derived from the stored URL through UploadPicsHelper on each call,
 * not stored.
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;

public class PicInfo implements Parcelable {
    public static final Creator<PicInfo> CREATOR = new PicInfoCreator();
    private String url;
    private int width;
    private int height;

    public PicInfo(String url, Integer width, Integer height) {
        this.url = url;
        // The boxed sizes pass through BaseProxy.intOr with 0 as the fallback argument.
        this.width = BaseProxy.intOr(width, 0);
        this.height = BaseProxy.intOr(height, 0);
    }

    public PicInfo(String url) {
        // Sizes that are not known are recorded as 0 by 0.
        this(url, 0, 0);
    }

    @Override
    public String toString() {
        // Example: a 640 by 480 picture prints as "{640*480, <url>}".
        return String.format("{%d*%d, %s}", getWidth(), getHeight(), getUrl());
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return UploadPicsHelper.appendSuffix320(url);
    }

    public String getPicPath() {
        return UploadPicsHelper.appendSuffix0(url);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is url, width, height, and the private Parcel constructor reads in the same
        // order. writeValue lets a null url round-trip.
        dest.writeValue(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    private PicInfo(Parcel in) {
        this.url = (String) in.readValue(String.class.getClassLoader());
        this.width = in.readInt();
        this.height = in.readInt();
    }

    private static class PicInfoCreator implements Creator<PicInfo> {
        @Override
        public PicInfo createFromParcel(Parcel source) {
            return new PicInfo(source);
        }

        @Override
        public PicInfo[] newArray(int size) {
            return new PicInfo[size];
        }
    }
}
