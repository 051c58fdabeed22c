/*
 * Encodes a request for one friend's information, and its only field is a long friend uin at JCE
 * tag 0. writeTo and readFrom use the same tag, and readFrom treats it as required, so the sender
 * must always include it. display and displaySimple print that single field.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyGetFriendInfoReq
        extends JceStruct implements Cloneable {

    public String className() {
        // The name carries a "TelreZo." prefix, as the other request classes in this package do.
        return "TelreZo.TBodyGetFriendInfoReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodyGetFriendInfoReq";
    }

    public TBodyGetFriendInfoReq() {
        this.friendUin = 0L;
    }

    public TBodyGetFriendInfoReq(long friendUin) {
        this.friendUin = friendUin;
    }

    public long getFriendUin() {
        return this.friendUin;
    }

    public void setFriendUin(long friendUin) {
        this.friendUin = friendUin;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetFriendInfoReq t = (TBodyGetFriendInfoReq) o;
        return JceUtil.equals(this.friendUin, t.friendUin);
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
        _os.write(this.friendUin, 0);
    }

    public void readFrom(JceInputStream _is) {
        // true makes tag 0 mandatory, so decoding fails instead of leaving friendUin at 0.
        this.friendUin = _is.read(this.friendUin, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendUin, "friendUin");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // false because this is the only field, so no separator follows it.
        _ds.displaySimple(this.friendUin, false);
    }

    public long friendUin = 0L;
}
