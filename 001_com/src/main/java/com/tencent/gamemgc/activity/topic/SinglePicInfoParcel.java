/*
 * Carries one picture's size type, file suffix and pixel size across Android Parcels, and converts
 * to and from the SinglePicInfo protobuf message. The size type is kept as its int value, with
 * PicSizeType.Original used where none is given, and width and height fall back to 0.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.tencent.gamemgc.activity.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.commentsvr.PicSizeType;
import com.tencent.mgcproto.commentsvr.SinglePicInfo;

public class SinglePicInfoParcel implements Parcelable {
    private int sizeType;
    private String suffix;
    private int width;
    private int height;

    /**
     * Used only by fromSinglePicInfo, which then sets every field; sizeType starts as Original's
     * value.
     */
    private SinglePicInfoParcel() {
        this.sizeType = PicSizeType.Original.getValue();
    }

    /**
     * Reads in the order writeToParcel writes: int, nullable String, int, int; readValue lets a
     * null suffix come back as null.
     */
    SinglePicInfoParcel(Parcel in) {
        this.sizeType = in.readInt();
        this.suffix = (String) in.readValue(String.class.getClassLoader());
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public SinglePicInfoParcel(PicSizeType sizeType, String suffix, int width, int height) {
        // A null type falls back to Original instead of throwing.
        this.sizeType = sizeType == null ? PicSizeType.Original.getValue() : sizeType.getValue();
        this.suffix = suffix;
        this.width = width;
        this.height = height;
    }

    public SinglePicInfoParcel(PicSizeType sizeType, String suffix) {
        this(sizeType, suffix, 0, 0);
    }

    /**
     * Returns null for null input. The optional ints go through BaseProxy.intOr with Original's
     * value as the fallback for the type and 0 for the sizes; the suffix is copied as is and may
     * be null.
     */
    public static SinglePicInfoParcel fromSinglePicInfo(SinglePicInfo singlePicInfo) {
        if (singlePicInfo == null) {
            return null;
        }

        SinglePicInfoParcel ret = new SinglePicInfoParcel();
        ret.sizeType = BaseProxy.intOr(singlePicInfo.size_type, PicSizeType.Original.getValue());
        ret.suffix = singlePicInfo.surffix;
        ret.width = BaseProxy.intOr(singlePicInfo.width, 0);
        ret.height = BaseProxy.intOr(singlePicInfo.height, 0);

        return ret;
    }

    /**
     * Builds a new message on each call, putting the stored int straight into size_type.
     */
    public SinglePicInfo toSinglePicInfo() {
        return new SinglePicInfo.Builder()
                .size_type(sizeType)
                .surffix(suffix)
                .width(width)
                .height(height)
                .build();
    }

    public static final Creator<SinglePicInfoParcel> CREATOR = new SinglePicInfoParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sizeType);
        // writeValue tags the value's type before it, so a null suffix can be written and read
        // back.
        dest.writeValue(suffix);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public String toString() {
        return "SinglePicInfoParcel{" +
                "type=" + sizeType +
                ", suffix='" + suffix + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    static class SinglePicInfoParcelCreator implements android.os.Parcelable.Creator<SinglePicInfoParcel> {
        @Override
        public SinglePicInfoParcel createFromParcel(android.os.Parcel in) {
            return new SinglePicInfoParcel(in);
        }

        @Override
        public SinglePicInfoParcel[] newArray(int size) {
            return new SinglePicInfoParcel[size];
        }
    }
}
