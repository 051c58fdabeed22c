/*
 * A serializable name and value pair whose equality, hash and text form all derive from the two
 * strings.
 */
package com.tencent.gamemgc.common.picuploader.common;

import java.io.Serializable;

import org.apache.http.util.LangUtils;

public class NameValuePair implements Serializable {

    private static final long serialVersionUID = 1;
    private String name_;
    private String value_;

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (!(o instanceof NameValuePair)) {
            return false;
        }
        NameValuePair b = (NameValuePair) o;
        // LangUtils.equals accepts nulls, so two pairs with null names are equal.
        if (LangUtils.equals(name_, b.name_) && LangUtils.equals(value_, b.value_)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Seeded with 17 and folded name then value, consistent with equals.
        return LangUtils.hashCode(LangUtils.hashCode(17, name_), value_);
    }

    @Override
    public String toString() {
        String str = name_ + "=" + value_;
        return str;
    }
}
