/*
 * Encodes a self-defined friend-list request whose single field is a short range value at JCE tag
 * 0. writeTo always writes the value, but readFrom treats the tag as optional, so decoding a
 * stream without it keeps the field's current value. display and displaySimple print the one
 * field.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyGetSelfDefFriendListReq
        extends JceStruct implements Cloneable {

    public String className() {
        return "TelreZo.TBodyGetSelfDefFriendListReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodyGetSelfDefFriendListReq";
    }

    public TBodyGetSelfDefFriendListReq() {
        this.getFriendListRange = 0;
    }

    public TBodyGetSelfDefFriendListReq(short getFriendListRange) {
        this.getFriendListRange = getFriendListRange;
    }

    public short getGetFriendListRange() {
        return this.getFriendListRange;
    }

    public void setGetFriendListRange(short getFriendListRange) {
        this.getFriendListRange = getFriendListRange;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetSelfDefFriendListReq t = (TBodyGetSelfDefFriendListReq) o;
        return JceUtil.equals(this.getFriendListRange, t.getFriendListRange);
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
        // The value is always written, including the default 0.
        _os.write(this.getFriendListRange, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Unlike the other reads in this package, this tag is optional (false): if tag 0 is
        // absent, the current value is kept, which is 0 for a freshly constructed instance.
        this.getFriendListRange = _is.read(this.getFriendListRange, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.getFriendListRange, "getFriendListRange");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // false because this is the only field, so no separator follows it.
        _ds.displaySimple(this.getFriendListRange, false);
    }

    public short getFriendListRange = 0;
}
