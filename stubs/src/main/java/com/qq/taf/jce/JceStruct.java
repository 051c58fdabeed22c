// Stand-in for the JCE (TAF) codec: the base of every generated protocol struct.
package com.qq.taf.jce;

import java.io.Serializable;

public abstract class JceStruct implements Serializable {
    /** Any object a caller hangs on the struct (e.g. the key of the request it answers); never written. */
    private transient Object tag;

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }

    /** Sets the struct's public field of that name; a struct without such a field is left as it is. */
    public void setFieldByName(String name, Object value) {
        try {
            getClass().getField(name).set(this, value);
        } catch (NoSuchFieldException e) {
            // no such field in this struct
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
