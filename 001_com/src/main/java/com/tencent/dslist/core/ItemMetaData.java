/*
 * Immutable pairing of an item layout resource id with the BaseItem class to instantiate for it,
 * parcelable so ItemBuilder can carry it. writeToParcel stores the int and then the class as a
 * Serializable, and fromParcel reads them in that order.
 */
package com.tencent.dslist.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemMetaData implements Parcelable
{
    private final int layoutResId;
    private final Class<? extends BaseItem> itemClass;

    public ItemMetaData(int layoutResId, Class<? extends BaseItem> itemClazz)
    {
        this.layoutResId = layoutResId;
        this.itemClass = itemClazz;
    }

    public int getLayoutResId()
    {
        return layoutResId;
    }

    public Class<? extends BaseItem> getItemClass()
    {
        return itemClass;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Exceptions are printed and swallowed, which can leave a partly written parcel.
        try
        {
            parcel.writeInt(layoutResId);
            parcel.writeSerializable(itemClass);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
    }

    /**
     * Yields null if reading fails, so a restored builder map can hold null metadata for a key,
     * and createItem then returns null for it.
     */
    private static ItemMetaData fromParcel(Parcel parcel)
    {
        ItemMetaData metaData = null;

        try
        {
            int _layoutResId = parcel.readInt();
            Class<? extends BaseItem> _itemClass = (Class<? extends BaseItem>) parcel.readSerializable();
            metaData = new ItemMetaData(_layoutResId, _itemClass);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }

        return metaData;
    }

    public static final Creator<ItemMetaData> CREATOR = new Creator<ItemMetaData>()
    {
        @Override
        public ItemMetaData createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public ItemMetaData[] newArray(int size)
        {
            return new ItemMetaData[size];
        }
    };
}
