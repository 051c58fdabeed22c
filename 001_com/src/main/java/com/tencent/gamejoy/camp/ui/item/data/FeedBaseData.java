/*
 * Abstract base for feed items that keeps an item type. The type is stored as a database column
 * and written first to a Parcel. Subclasses fill their own fields in onUpdate from a server
 * object.
 */
package com.tencent.gamejoy.camp.ui.item.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;

public abstract class FeedBaseData implements Parcelable {
    /** item type */
    @Column
    private int    mType = 0;

    public FeedBaseData() {
    }

    public FeedBaseData(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    /**
     * Reads mType first to match writeToParcel, so subclasses must call super before reading their
     * own fields.
     */
    protected FeedBaseData(Parcel in) {
        mType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mType);
    }

    abstract public void onUpdate(Context context, Object data);
}
