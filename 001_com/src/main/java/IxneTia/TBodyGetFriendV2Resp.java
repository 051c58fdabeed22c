/*
 * Reply to a paged friend-list request, holding a short total at tag 0 and a list of TFriendInfoV2
 * at tag 1. readFrom reads total first and then the list. On the first call it builds a
 * one-element sample list in a static field, so the reader knows the element type. total is stored
 * apart from friendList, and nothing in this class checks it against the list's size.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetFriendV2Resp
        extends JceStruct implements Cloneable {

    public String className() {
        return "TBodyGetFriendV2Resp";
    }

    public String fullClassName() {
        return "TBodyGetFriendV2Resp";
    }

    public TBodyGetFriendV2Resp() {
        this.total = 0;
        this.friendList = null;
    }

    public TBodyGetFriendV2Resp(short total, ArrayList<TFriendInfoV2> friendList) {
        this.total = total;
        this.friendList = friendList;
    }

    public short getTotal() {
        return this.total;
    }

    public void setTotal(short total) {
        this.total = total;
    }

    public ArrayList<TFriendInfoV2> getFriendList() {
        return this.friendList;
    }

    public void setFriendList(ArrayList<TFriendInfoV2> friendList) {
        this.friendList = friendList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetFriendV2Resp t = (TBodyGetFriendV2Resp) o;
        return (JceUtil.equals(this.total, t.total))
                && (JceUtil.equals(this.friendList, t.friendList));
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
        // total goes out at tag 0 and friendList at tag 1, the same tags that readFrom reads.
        _os.write(this.total, 0);
        _os.write(this.friendList, 1);
    }

    /**
     * This template list holds one empty TFriendInfoV2 as the element-type sample and is shared by
     * all instances once it is built.
     */
    static ArrayList<TFriendInfoV2> cache_friendList;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so a reply missing total fails decoding.
        this.total = _is.read(this.total, 0, true);
        if (cache_friendList == null) {
            cache_friendList = new ArrayList();
            TFriendInfoV2 v0 = new TFriendInfoV2();
            cache_friendList.add(v0);
        }
        // Tag 1 is required; the unchecked cast takes whatever list the reader builds from the
        // sample element.
        this.friendList = ((ArrayList) _is.read(cache_friendList, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.total, "total");
        _ds.display(this.friendList, "friendList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.total, true);
        // true adds a separator after total; the final list passes false.
        _ds.displaySimple(this.friendList, false);
    }

    public short total = 0;

    public ArrayList<TFriendInfoV2> friendList = null;
}
