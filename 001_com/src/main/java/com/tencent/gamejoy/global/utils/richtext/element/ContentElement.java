package com.tencent.gamejoy.global.utils.richtext.element;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 正文里不属于其他元素的一段文字
 */
public class ContentElement extends RichTextElement {
    public String content;

    public ContentElement() {
        // Type 4: plain text, which CellTextView.setRichText shows as a text cell; 1 is a nick name, 2 a smiley.
        super(4);
    }

    @Override
    public String toString() {
        return "ContentElement [content=" + content + ", startPosition=" + startPosition + ", endPosition=" + endPosition + "]";
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int descFlag) {
        dest.writeInt(type);
        dest.writeInt(startPosition);
        dest.writeInt(endPosition);
        dest.writeString(content);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ContentElement createFromParcel(Parcel source) {
            ContentElement element = new ContentElement();
            element.type = source.readInt();
            element.startPosition = source.readInt();
            element.endPosition = source.readInt();
            element.content = source.readString();
            return element;
        }

        @Override
        public ContentElement[] newArray(int size) {
            return new ContentElement[size];
        }
    };
}
