/*
 * Carries a list of TQQFriendGroup entries at JCE tag 0 as a response body. writeTo writes the
 * list under that tag. readFrom reads it back as a required field, using a static one-element
 * sample list to tell the reader the entry type. The sample is created on the first read and
 * shared by every instance afterwards, and friendGroups is null until it is set or read.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetQQFriendGroupResp
        extends JceStruct implements Cloneable {

    public String className() {
        return "TBodyGetQQFriendGroupResp";
    }

    public String fullClassName() {
        return "TBodyGetQQFriendGroupResp";
    }

    public TBodyGetQQFriendGroupResp() {
        this.friendGroups = null;
    }

    public TBodyGetQQFriendGroupResp(ArrayList<TQQFriendGroup> friendGroups) {
        this.friendGroups = friendGroups;
    }

    public ArrayList<TQQFriendGroup> getFriendGroups() {
        return this.friendGroups;
    }

    public void setFriendGroups(ArrayList<TQQFriendGroup> friendGroups) {
        this.friendGroups = friendGroups;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetQQFriendGroupResp t = (TBodyGetQQFriendGroupResp) o;
        return JceUtil.equals(this.friendGroups, t.friendGroups);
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
        // A single list under tag 0, which readFrom reads from the same tag.
        _os.write(this.friendGroups, 0);
    }

    /**
     * This template list holds one empty TQQFriendGroup, used only as the element-type sample when
     * decoding.
     */
    static ArrayList<TQQFriendGroup> cache_friendGroups;

    public void readFrom(JceInputStream _is) {
        // The template is built only on the first read and then reused.
        if (cache_friendGroups == null) {
            cache_friendGroups = new ArrayList();
            TQQFriendGroup v0 = new TQQFriendGroup();
            cache_friendGroups.add(v0);
        }
        // Tag 0 is required, so a missing list fails decoding. The unchecked cast trusts the
        // element type taken from the sample.
        this.friendGroups = ((ArrayList) _is.read(cache_friendGroups, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.friendGroups, "friendGroups");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // false because this is the only field, so no separator is added.
        _ds.displaySimple(this.friendGroups, false);
    }

    public ArrayList<TQQFriendGroup> friendGroups = null;
}
