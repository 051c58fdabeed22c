/*
 * Carries a list of TSimpleUserInfo entries at JCE tag 0 as a response body. writeTo writes the
 * list under that tag. readFrom reads it back as a required field, using a static one-element
 * sample list to tell the reader the entry type. The sample is created on the first read and
 * shared by every instance afterwards, and friendInfos is null until it is set or read.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetQQFriendByGroupResp
        extends JceStruct implements Cloneable {

    public String className() {
        return "TBodyGetQQFriendByGroupResp";
    }

    public String fullClassName() {
        return "TBodyGetQQFriendByGroupResp";
    }

    public TBodyGetQQFriendByGroupResp() {
        this.friendInfos = null;
    }

    public TBodyGetQQFriendByGroupResp(ArrayList<TSimpleUserInfo> friendInfos) {
        this.friendInfos = friendInfos;
    }

    public ArrayList<TSimpleUserInfo> getFriendInfos() {
        return this.friendInfos;
    }

    public void setFriendInfos(ArrayList<TSimpleUserInfo> friendInfos) {
        this.friendInfos = friendInfos;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetQQFriendByGroupResp t = (TBodyGetQQFriendByGroupResp) o;
        return JceUtil.equals(this.friendInfos, t.friendInfos);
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
        // A single list under tag 0, matching the tag that readFrom uses.
        _os.write(this.friendInfos, 0);
    }

    /**
     * This template list holds one empty TSimpleUserInfo that serves only as the element-type
     * sample for decoding.
     */
    static ArrayList<TSimpleUserInfo> cache_friendInfos;

    public void readFrom(JceInputStream _is) {
        // Built lazily, so the template exists only after the first readFrom call.
        if (cache_friendInfos == null) {
            cache_friendInfos = new ArrayList();
            TSimpleUserInfo v0 = new TSimpleUserInfo();
            cache_friendInfos.add(v0);
        }
        // Tag 0 is required, so decoding fails when it is absent instead of leaving the field
        // null.
        this.friendInfos = ((ArrayList) _is.read(cache_friendInfos, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendInfos, "friendInfos");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // false because this list is the only field, so no separator follows.
        _ds.displaySimple(this.friendInfos, false);
    }

    public ArrayList<TSimpleUserInfo> friendInfos = null;
}
