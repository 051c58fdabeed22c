/*
 * Carries an integer profile type and a raw byte array as a JCE struct, writing them under tags 0
 * and 1 and reading them back in the same order. A static one-byte array acts as the type hint
 * that tells the stream to decode tag 1 as bytes.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodySetPicProfileReq extends JceStruct implements Cloneable {
    public int picProfileType = 0;

    /**
     * Starts null until it is set directly or filled by readFrom.
     */
    public byte[] data = null;

    public String className() {
        return "TelreZo.TBodySetPicProfileReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodySetPicProfileReq";
    }

    public TBodySetPicProfileReq() {
    }

    public TBodySetPicProfileReq(int picProfileType, byte[] data) {
        this.picProfileType = picProfileType;
        this.data = data;
    }

    public int getPicProfileType() {
        return this.picProfileType;
    }

    public void setPicProfileType(int picProfileType) {
        this.picProfileType = picProfileType;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        TBodySetPicProfileReq out = (TBodySetPicProfileReq) o;
        return (JceUtil.equals(this.picProfileType, out.picProfileType)) && (JceUtil.equals(this.data, out.data));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.picProfileType, 0);
        _os.write(this.data, 1);
    }

    /**
     * Shared by all instances and created lazily on the first readFrom call; it is passed to the
     * stream to select the byte-array form of the read for tag 1.
     */
    static byte[] cache_data;

    /**
     * Tag 0 is read before tag 1, and both are required, so input lacking either one fails to
     * decode instead of keeping the initial values.
     */
    public void readFrom(JceInputStream _is) {
        this.picProfileType = _is.read(this.picProfileType, 0, true);
        if (cache_data == null) {
            cache_data = new byte[1];
            cache_data[0] = 0;
        }
        this.data = _is.read(cache_data, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.picProfileType, "picProfileType");
        _ds.display(this.data, "data");
    }

    /**
     * The flag is true after the type and false after the data, giving one separator between the
     * two values.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.picProfileType, true);
        _ds.displaySimple(this.data, false);
    }

}
