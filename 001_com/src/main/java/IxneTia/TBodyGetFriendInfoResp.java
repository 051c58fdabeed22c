/*
 * Wraps one TFriendInfoV2 at JCE tag 0 as the reply to a friend-info request. writeTo writes the
 * nested struct as a whole. readFrom decodes it using a static TFriendInfoV2 sample, which is
 * created on the first read and shared by all instances after that. friendInfo stays null until it
 * is set by the constructor, the setter or readFrom.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyGetFriendInfoResp
        extends JceStruct implements Cloneable {

    /**
     * Returns the bare class name, without the "TelreZo." prefix used by the request
     * classes.
     */
    public String className() {
        return "TBodyGetFriendInfoResp";
    }

    public String fullClassName() {
        return "TBodyGetFriendInfoResp";
    }

    public TBodyGetFriendInfoResp() {
        this.friendInfo = null;
    }

    public TBodyGetFriendInfoResp(TFriendInfoV2 friendInfo) {
        this.friendInfo = friendInfo;
    }

    public TFriendInfoV2 getFriendInfo() {
        return this.friendInfo;
    }

    public void setFriendInfo(TFriendInfoV2 friendInfo) {
        this.friendInfo = friendInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetFriendInfoResp t = (TBodyGetFriendInfoResp) o;
        return JceUtil.equals(this.friendInfo, t.friendInfo);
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
        // The nested struct is encoded under tag 0, the same tag that readFrom reads.
        _os.write(this.friendInfo, 0);
    }

    /**
     * This sample instance tells the reader which struct type to decode at tag 0; it is built once
     * and kept for every later read.
     */
    static TFriendInfoV2 cache_friendInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_friendInfo == null) {
            cache_friendInfo = new TFriendInfoV2();
        }
        // Tag 0 is required, so a missing tag 0 fails decoding rather than leaving friendInfo
        // null. The cast relies on the sample's type.
        this.friendInfo = ((TFriendInfoV2) _is.read(cache_friendInfo, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendInfo, "friendInfo");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // false because friendInfo is the only field, so no separator is appended.
        _ds.displaySimple(this.friendInfo, false);
    }

    public TFriendInfoV2 friendInfo = null;
}
