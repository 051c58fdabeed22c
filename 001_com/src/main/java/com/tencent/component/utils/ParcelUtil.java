package com.tencent.component.utils;

import android.os.Parcel;

/**
 * 对象（Parcelable、Serializable 等 Parcel 能写的值）与字节数组的互转
 */
public class ParcelUtil {

    private ParcelUtil() {
    }

    public static byte[] toByteArray(Object value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeValue(value);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static Object unmarshall(byte[] data, ClassLoader loader) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return parcel.readValue(loader);
        } finally {
            parcel.recycle();
        }
    }
}
