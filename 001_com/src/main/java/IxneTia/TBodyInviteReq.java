/*
 * Encodes and decodes a request made of a friend uin, an skey string and an invite type, as JCE
 * tags 0, 1 and 2. writeTo always emits all three in tag order; readFrom requires tags 0 and 1,
 * while tag 2 is optional. display prints each field with its name, and displaySimple prints
 * values only.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyInviteReq extends JceStruct implements Cloneable {
    public long friendUin = 0L;

    public String skey = "";

    public int inviteType = 0;

    public TBodyInviteReq() {
    }

    public String className() {
        return "TelreZo.TBodyInviteReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodyInviteReq";
    }

    /**
     * Stores the arguments as given, without checks; a null skey replaces the default empty
     * string.
     */
    public TBodyInviteReq(long friendUin, String skey, int inviteType) {
        this.friendUin = friendUin;
        this.skey = skey;
        this.inviteType = inviteType;
    }

    public long getFriendUin() {
        return this.friendUin;
    }

    public void setFriendUin(long friendUin) {
        this.friendUin = friendUin;
    }

    public String getSkey() {
        return this.skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public int getInviteType() {
        return this.inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyInviteReq t = (TBodyInviteReq) o;
        return (JceUtil.equals(this.friendUin, t.friendUin))
                && (JceUtil.equals(this.skey, t.skey))
                && (JceUtil.equals(this.inviteType, t.inviteType));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * super.clone makes a field-by-field copy, so the skey String reference is shared with the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * The tag numbers here must match those in readFrom, or a written request would not decode
     * into the same fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.friendUin, 0);
        _os.write(this.skey, 1);
        _os.write(this.inviteType, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.friendUin = _is.read(this.friendUin, 0, true);
        this.skey = _is.readString(1, true);
        // Tag 2 is optional. The current inviteType, 0 on a fresh instance, is passed as the value
        // kept when the tag is missing.
        this.inviteType = _is.read(this.inviteType, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendUin, "friendUin");
        _ds.display(this.skey, "skey");
        _ds.display(this.inviteType, "inviteType");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true on every field but the last, so a separator goes between values and
        // none follows inviteType.
        _ds.displaySimple(this.friendUin, true);
        _ds.displaySimple(this.skey, true);
        _ds.displaySimple(this.inviteType, false);
    }
}
