/*
 * Rebuilds an AllApkInfo from a Parcel by reading each field into a fresh instance, in one fixed
 * order of strings, ints, a byte, longs and strings.
 */
package com.tencent.gamejoy.qqdownloader.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AllApkInfoCreator implements Parcelable.Creator {
    @Override
    public AllApkInfo[] newArray(int size) {
        return null;
    }

    @Override
    public AllApkInfo createFromParcel(Parcel source) {
        // A Parcel is read in sequence with no field tags, so these reads must follow the order
        // the values were written; moving any one read shifts every field after it.
        AllApkInfo apk = new AllApkInfo();
        apk.mPackageName = source.readString();
        apk.mVersionName = source.readString();
        apk.mAppName = source.readString();
        apk.mSortKey = source.readString();
        apk.mSignMd5 = source.readString();
        apk.mVersionCode = source.readInt();
        apk.mAppIconRes = source.readInt();
        apk.mFlags = source.readInt();
        apk.mIsNeedDisplayApps = source.readByte() == 0;
        apk.mOccupy = source.readLong();
        apk.mInstallDate = source.readLong();
        apk.mProductId = source.readLong();
        apk.mProductName = source.readString();
        apk.mLocalFilePath = source.readString();
        return apk;
    }
}
