/*
 * Parcelable record of an app's package, version, display and product data. checkAndAdd2UpdateList
 * passes the record itself to LocalSoftUpdateManager for an update check and returns that check's
 * result.
 */
package com.tencent.gamejoy.qqdownloader.data;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.business.game.LocalSoftUpdateManager;

public class AllApkInfo implements Parcelable {
    /**
     * The creator has to read values in exactly the order writeToParcel writes them. Changing one
     * side without the other misaligns every later field.
     */
    public static final Parcelable.Creator CREATOR = new AllApkInfoCreator();
    public String mAppName = "";
    public Drawable mAppIcon = null;
    public int mAppIconRes = 0;
    public long mInstallDate = 0;
    public boolean mIsNeedDisplayApps = true;
    public boolean mIsSystemApp = false;
    public boolean mIsUnzipApp = false;
    public String mLocalFilePath = "";
    public long mOccupy;
    public String mPackageName = "";
    public long mProductId = -1;
    public String mProductName = "";
    public String mSignMd5 = "";
    public String mSortKey = "";
    public int mState = -1;
    public String mVersionName = "";
    public short upgradeType;
	public int mVersionCode = 0;
	public int mFlags = 0; 
	public long mScanTime = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only part of the record. The icon drawable, system and unzip flags, mState,
     * upgradeType and mScanTime are not written, so they do not cross a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.mPackageName);
        dest.writeString(this.mVersionName);
        dest.writeString(this.mAppName);
        dest.writeString(this.mSortKey);
        dest.writeString(this.mSignMd5);
        dest.writeInt(this.mVersionCode);
        dest.writeInt(this.mAppIconRes);
        dest.writeInt(this.mFlags);
        // The display flag is stored inverted: true writes byte 0 and false writes byte 1, so a
        // reader must flip it back.
        int i = 1;
        if (this.mIsNeedDisplayApps) {
            i = 0;
        }
        dest.writeByte((byte) i);
        dest.writeLong(this.mOccupy);
        dest.writeLong(this.mInstallDate);
        dest.writeLong(this.mProductId);
        dest.writeString(this.mProductName);
        dest.writeString(this.mLocalFilePath);
    }

    public boolean checkAndAdd2UpdateList() {
        return LocalSoftUpdateManager.getInstance().checkApkUpdate(this);
    }
}
