/*
 * A tag on a person's banner: an id, text, a favour count and flags. Helpers build the tag's
 * display text and a colored version whose count part is faded.
 */
package com.tencent.gamemgc.star.banner;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class StarTagEntry {

    private String id;
    private String text;
    private int favourNum;
    private boolean favoured;
    /**
     * Defaults to 1 unless a constructor gives another type.
     */
    private int type = 1;
    private boolean highlighted;
    /** Marked in the add-tag dialog's recommend grid when its text equals the input. */
    private boolean selected;

    public StarTagEntry() {};

    public StarTagEntry(String id, String text, int type) {
        this.id = id;
        this.text = text;
        this.type = type;
    }

    /**
     * A null favourNum or type leaves the defaults of 0 and 1.
     */
    public StarTagEntry(String id, String text, Integer favourNum, Integer type) {
        this.id = id;
        this.text = text;
        if (favourNum != null) {
            this.favourNum = favourNum.intValue();
        }
        if (type != null) {
            this.type = type.intValue();
        }
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isFavoured() {
        return favoured;
    }

    public void setFavoured(boolean favoured) {
        this.favoured = favoured;
    }

    public void setFavourNum(Integer favourNum) {
        // A null argument leaves the count unchanged.
        if (favourNum != null) {
            this.favourNum = favourNum.intValue();
        }
    }

    public int getType() {
        return type;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public String toString() {
        return String.format("{id = %s, text = %s, favoured = %s, favourNum = %d, type = %d}", this.id, this.text,
                this.favoured, this.favourNum, this.type);
    }

    private String favourNumText() {
        String text = "";
        // Counts above 99 show as 99+, counts 1 to 99 as the number, and 0 or negative counts as
        // nothing.
        if (favourNum > 99) {
            text = "99+";
        } else if (favourNum > 0) {
            text = String.valueOf(favourNum);
        }
        return text;
    }

    public String getDisplayText() {
        // The count follows the text with no space: "abc" with 12 gives "abc12", with 150
        // "abc99+", and with 0 just "abc".
        return String.format("%s%s", text, favourNumText());
    }

    public CharSequence buildColoredText(int textColor) {
        SpannableString spannableString = new SpannableString(getDisplayText());
        int red = Color.red(textColor);
        int blue = Color.blue(textColor);
        int green = Color.green(textColor);
        // Only the count part, from text.length() to the end, gets the given color at half its
        // alpha, so an alpha of 255 becomes 127 after truncation. With no count the span is empty.
        // text must be non-null, or length() throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.argb((int) (0.5 * Color.alpha(textColor)), red, green,
                blue)), text.length(), getDisplayText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
