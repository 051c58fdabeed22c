/*
 * Describes one fragment header as a tag, a FragmentHeader class and its arguments, and can travel
 * in a Parcel or Bundle. createHeader builds the header through the class's no-argument
 * constructor. Parceling writes the tag, then the class as a Serializable, then the args bundle,
 * and fromParcel reads them back in that same order, so the two must change together.
 */
package com.tencent.dslist.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class FragmentHeaderCfg implements Parcelable
{
    @NonNull
    public final String tag;
    @NonNull
    public final Class<? extends FragmentHeader> headerClass;
    @NonNull
    public final Bundle args;

    public FragmentHeaderCfg(@NonNull String tag, @NonNull Class<? extends FragmentHeader> headerClass)
    {
        this(tag, headerClass, new Bundle());
    }

    public FragmentHeaderCfg(@NonNull String tag, @NonNull Class<? extends FragmentHeader> headerClass, @NonNull Bundle args)
    {
        this.tag = tag;
        this.headerClass = headerClass;
        this.args = args;
    }

    protected FragmentHeader createHeader()
    {
        try
        {
            // Needs an accessible no-argument constructor; if instantiation fails, the error is
            // printed and null is returned.
            return headerClass.newInstance();
        } catch (InstantiationException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Exceptions are printed and swallowed, so a failed write can leave only some of the
        // fields in the parcel.
        try
        {
            parcel.writeString(tag);
            parcel.writeSerializable(headerClass);
            parcel.writeBundle(args);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when any field cannot be read, so CREATOR can hand back
     * null.
     */
    private static FragmentHeaderCfg fromParcel(Parcel parcel)
    {
        FragmentHeaderCfg headerCfg = null;

        try
        {
            String _tag = parcel.readString();
            @SuppressWarnings("unchecked")
            Class<? extends FragmentHeader> _headerClass = (Class<? extends FragmentHeader>) parcel.readSerializable();
            Bundle _args = parcel.readBundle();
            headerCfg = new FragmentHeaderCfg(_tag, _headerClass, _args);
        } catch (Exception exp)
        {
            exp.printStackTrace();
        }

        return headerCfg;
    }

    public static final Creator<FragmentHeaderCfg> CREATOR = new Creator<FragmentHeaderCfg>()
    {
        @Override
        public FragmentHeaderCfg createFromParcel(Parcel parcel)
        {
            return FragmentHeaderCfg.fromParcel(parcel);
        }

        @Override
        public FragmentHeaderCfg[] newArray(int size)
        {
            return new FragmentHeaderCfg[size];
        }
    };
}
