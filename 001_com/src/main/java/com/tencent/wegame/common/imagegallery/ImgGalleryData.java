package com.tencent.wegame.common.imagegallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 组图数据：图片地址和打开时显示的序号，作为 Intent 的 Parcelable 参数传给 ImageGalleryActivity。
 */
public class ImgGalleryData implements Parcelable {

    public final int currentIndex;
    public final String[] galleryUrls;

    public ImgGalleryData(int currentIndex, String[] galleryUrls) {
        this.currentIndex = currentIndex;
        this.galleryUrls = galleryUrls;
    }

    protected ImgGalleryData(Parcel in) {
        currentIndex = in.readInt();
        galleryUrls = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentIndex);
        dest.writeStringArray(galleryUrls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImgGalleryData> CREATOR = new Creator<ImgGalleryData>() {
        @Override
        public ImgGalleryData createFromParcel(Parcel in) {
            return new ImgGalleryData(in);
        }

        @Override
        public ImgGalleryData[] newArray(int size) {
            return new ImgGalleryData[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImgGalleryData)) {
            return false;
        }
        ImgGalleryData that = (ImgGalleryData) o;
        return currentIndex == that.currentIndex && Arrays.equals(galleryUrls, that.galleryUrls);
    }

    @Override
    public int hashCode() {
        return 31 * currentIndex + Arrays.hashCode(galleryUrls);
    }
}
