/*
 * Asks for a page of the friend list, described by two shorts: index at tag 0 and count at tag 1.
 * Both are written in tag order and read back as required fields, so a stream missing either one
 * does not decode. display labels each value with its field name, while displaySimple prints the
 * values with a separator between them.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyGetFriendV2Req
        extends JceStruct implements Cloneable {

    public String className() {
        return "TelreZo.TBodyGetFriendV2Req";
    }

    public String fullClassName() {
        return "TelreZo.TBodyGetFriendV2Req";
    }

    public TBodyGetFriendV2Req() {
        this.index = 0;
        this.count = 0;
    }

    /**
     * Both arguments are short, so each value must fit in the range -32768 to 32767.
     */
    public TBodyGetFriendV2Req(short index, short count) {
        this.index = index;
        this.count = count;
    }

    public short getIndex() {
        return this.index;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public short getCount() {
        return this.count;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetFriendV2Req t = (TBodyGetFriendV2Req) o;
        return (JceUtil.equals(this.index, t.index))
                && (JceUtil.equals(this.count, t.count));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The tag order, index at 0 and count at 1, must match readFrom.
        _os.write(this.index, 0);
        _os.write(this.count, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The current short values only supply the type to the reader; true makes each tag
        // mandatory.
        this.index = _is.read(this.index, 0, true);
        this.count = _is.read(this.count, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.index, "index");
        _ds.display(this.count, "count");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // true separates index from count; count comes last and passes false.
        _ds.displaySimple(this.index, true);
        _ds.displaySimple(this.count, false);
    }

    public short index = 0;

    public short count = 0;
}
