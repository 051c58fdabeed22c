/*
 * Parcelable picture with up to five size variants, built from the server's TFeedPicUrl. Every
 * constructor allocates all five PictureUrl objects. writeFields and readFields rely on this
 * because they call into each one without checking for null.
 */
package com.tencent.gamejoy.model.feed;

import BelmeTec.TFeedPicUrl;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PictureItem implements Parcelable
{
    public static final int TYPE_SINGLE = 1;

    public static final int TYPE_DOUBLE = 2;

    public static final int TYPE_TRIPLE = 3;

    public static final int TYPE_QUAD = 4;

    public int picType;

    public PictureUrl sourcePic;

    public PictureUrl maxPic;

    public PictureUrl midPic;

    public PictureUrl minPic;

    public PictureUrl squarePic;

    public float width;

    public float height;

    public PictureItem()
    {
        sourcePic = new PictureUrl();
        maxPic = new PictureUrl();
        midPic = new PictureUrl();
        minPic = new PictureUrl();
        squarePic = new PictureUrl();
    }

    public PictureItem( TFeedPicUrl item )
    {
        sourcePic = new PictureUrl();
        maxPic = new PictureUrl();
        midPic = new PictureUrl();
        minPic = new PictureUrl();
        squarePic = new PictureUrl();
        
        // Only the max, mid and min URLs come from the server item. sourcePic and squarePic stay
        // empty, and picType, width and height stay 0.
        if ( item != null )
        {
            this.maxPic.url = item.maxPicUrl;
            this.midPic.url = item.midPicUrl;
            this.minPic.url = item.minPicUrl;
        }
    }

    public static boolean isMaxPicEmpty( PictureItem item )
    {
        // True for a null item, a null maxPic, or a null or empty URL.
        if ( item == null || item.maxPic == null || TextUtils.isEmpty( item.maxPic.url ) )
        {
            return true;
        }
        return false;
    }

    /**
     * readFields must read in exactly this order: the type, then the five variants from source to
     * square, then width and height.
     */
    public void writeFields( Parcel out )
    {
        out.writeInt( picType );
        sourcePic.writeFields( out );
        maxPic.writeFields( out );
        midPic.writeFields( out );
        minPic.writeFields( out );
        squarePic.writeFields( out );
        out.writeFloat( width );
        out.writeFloat( height );
    }

    /**
     * Fills the existing PictureUrl objects in place instead of creating new ones.
     */
    public void readFields( Parcel in )
    {
        picType = in.readInt();
        sourcePic.readFields( in );
        maxPic.readFields( in );
        midPic.readFields( in );
        minPic.readFields( in );
        squarePic.readFields( in );
        width = in.readFloat();
        height = in.readFloat();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        writeFields( out );
    }

    public static final Parcelable.Creator CREATOR = new PictureItemCreator();
}
