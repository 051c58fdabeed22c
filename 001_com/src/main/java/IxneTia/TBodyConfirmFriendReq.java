/*
 * Carries a friend confirmation request as two JCE-tagged fields: a long friend uin at tag 0 and
 * an int operate code at tag 1. writeTo and readFrom must use the same tag numbers, so that a
 * struct written by one side can be read back by the other. display and displaySimple render the
 * same two fields as text. Both constructors and the field initializers start from zero values.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyConfirmFriendReq
        extends JceStruct implements Cloneable {

    /**
     * Returns a fixed name string, which differs from this class's Java package,
     * IxneTia.
     */
    public String className() {
        return "TelreZo.TBodyConfirmFriendReq";
    }

    public String fullClassName() {
        // Returns the same string as className, so both name methods agree.
        return "TelreZo.TBodyConfirmFriendReq";
    }

    public TBodyConfirmFriendReq() {
        this.friendUin = 0L;
        this.operate = 0;
    }

    public TBodyConfirmFriendReq(long friendUin, int operate) {
        this.friendUin = friendUin;
        this.operate = operate;
    }

    public long getFriendUin() {
        return this.friendUin;
    }

    public void setFriendUin(long friendUin) {
        this.friendUin = friendUin;
    }

    public int getOperate() {
        return this.operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyConfirmFriendReq t = (TBodyConfirmFriendReq) o;
        return (JceUtil.equals(this.friendUin, t.friendUin))
                && (JceUtil.equals(this.operate, t.operate));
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
            // super.clone makes a shallow field copy; because the class implements Cloneable, the
            // catch branch is not expected to run.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written before tag 1, and readFrom reads the same tags, so changing a tag on
        // one side alone breaks decoding.
        _os.write(this.friendUin, 0);
        _os.write(this.operate, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The current field value tells the reader which type to decode, and true marks the tag as
        // required, so a stream lacking tag 0 or 1 fails to decode.
        this.friendUin = _is.read(this.friendUin, 0, true);
        this.operate = _is.read(this.operate, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendUin, "friendUin");
        _ds.display(this.operate, "operate");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // true asks the displayer to add a separator after the value, so only the last field
        // passes false.
        _ds.displaySimple(this.friendUin, true);
        _ds.displaySimple(this.operate, false);
    }

    public long friendUin = 0L;

    public int operate = 0;
}
