/*
 * Holds a friend number and an alias string as a JCE struct and converts them to and from the JCE
 * binary stream. writeTo and readFrom use the same tags, 0 for friendUin and 1 for aliasName, so a
 * value written by one is restored by the other; display and displaySimple render the same two
 * fields as text.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodySetFriendAliasReq extends JceStruct implements Cloneable {
    public long friendUin = 0;

    public String aliasName = "";

    public String className() {
        return "TelreZo.TBodySetFriendAliasReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodySetFriendAliasReq";
    }

    public TBodySetFriendAliasReq() {
    }

    public TBodySetFriendAliasReq(long friendUin, String aliasName) {
        this.friendUin = friendUin;
        this.aliasName = aliasName;
    }

    public long getFriendUin() {
        return this.friendUin;
    }

    public void setFriendUin(long friendUin) {
        this.friendUin = friendUin;
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        TBodySetFriendAliasReq out = (TBodySetFriendAliasReq) o;
        return (JceUtil.equals(this.friendUin, out.friendUin)) && (JceUtil.equals(this.aliasName, out.aliasName));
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

    /**
     * Tag numbers here must stay equal to those in readFrom; changing either side alone breaks
     * decoding of the other side's output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.friendUin, 0);
        _os.write(this.aliasName, 1);
    }

    /**
     * Both reads pass true as required, so a stream missing tag 0 or tag 1 fails to decode instead
     * of leaving the defaults in place.
     */
    public void readFrom(JceInputStream _is) {
        this.friendUin = _is.read(this.friendUin, 0, true);
        this.aliasName = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendUin, "friendUin");
        _ds.display(this.aliasName, "aliasName");
    }

    /**
     * The separator flag is true for the first field only, so exactly one separator falls between
     * the two values.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.friendUin, true);
        _ds.displaySimple(this.aliasName, false);
    }
}
