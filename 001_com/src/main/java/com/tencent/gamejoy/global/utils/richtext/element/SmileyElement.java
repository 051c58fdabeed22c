/*
 * A rich-text element for one smiley, type 2 by default. It holds the matched code, the code's
 * lookup position among the known smileys, an optional description, and a width and height that
 * start at -1. It is written to a Parcel field by field and restored by SmileyElementCreator,
 * which reads in the same order.
 */
package com.tencent.gamejoy.global.utils.richtext.element;

import android.os.Parcel;
import android.os.Parcelable;

public class SmileyElement extends RichTextElement{
	
	public int smileyIndex;
	public String smileyCode;
	public String description;
	public int width = -1;
	public int height = -1;

	

	  public SmileyElement(int type)
	{
	  super(type);
	}

	  public SmileyElement()
	{
	  this(2);
	}

	  @Override
	  public String toString()
	{
	 return "SmileyElement [smileyCode=" + this.smileyCode + ", smileyIndex=" + this.smileyIndex + ", startPosition=" + this.startPosition + ", endPosition=" + this.endPosition + "]";
     }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel out, int flag) {
        // The order here must match SmileyElementCreator.createFromParcel exactly, because Parcel
        // values are read by position, not by name.
        out.writeInt(type);
        out.writeInt(this.startPosition);
        out.writeInt(this.endPosition);
        out.writeInt(this.smileyIndex);
        out.writeString(this.smileyCode);
        out.writeString(this.description);
        out.writeInt(this.width);
        out.writeInt(this.height);
    }

    public static final Parcelable.Creator CREATOR = new SmileyElementCreator();
}
