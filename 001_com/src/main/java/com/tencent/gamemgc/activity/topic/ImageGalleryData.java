/*
 * Parcelable value made of a start position and an array of image paths, compared and hashed by
 * both. It is written as the position, then the array length, then the array. The creator reads
 * them in that order and sizes the array from the length before filling it.
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ImageGalleryData implements Parcelable {

	/**
	 * Parcelable requires this static CREATOR to rebuild instances.
	 */
	public static final Parcelable.Creator<ImageGalleryData> CREATOR = new ImageGalleryDataCreator();
    public final int position;
    public final String[] imagePaths;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        // The length is written so that the reader can allocate an array of the right size for
        // readStringArray; imagePaths must not be null.
        dest.writeInt(imagePaths.length);
        dest.writeStringArray(imagePaths);
    }

    public ImageGalleryData(int position, String[] imagePaths) {
        this.position = position;
        this.imagePaths = imagePaths;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageGalleryData that = (ImageGalleryData) o;

        // Arrays.equals compares the paths element by element, not by array reference.
        return position == that.position &&
                Arrays.equals(imagePaths, that.imagePaths);
    }

    @Override
    public int hashCode() {
        int result = position;
        // For example, position 2 with a null array hashes to 31 * 2 = 62.
        result = 31 * result + (imagePaths != null ? Arrays.hashCode(imagePaths) : 0);
        return result;
    }

    static class ImageGalleryDataCreator implements android.os.Parcelable.Creator<ImageGalleryData> {
        @Override
        public ImageGalleryData createFromParcel(android.os.Parcel in) {
            // position, then the length, then the array: the order writeToParcel writes them
            int position = in.readInt();
            // readStringArray fills an existing array, so it is created with the written length.
            String[] imagePaths = new String[in.readInt()];
            in.readStringArray(imagePaths);
            return new ImageGalleryData(position, imagePaths);
        }

        @Override
        public ImageGalleryData[] newArray(int size) {
            return new ImageGalleryData[size];
        }
    }
}
