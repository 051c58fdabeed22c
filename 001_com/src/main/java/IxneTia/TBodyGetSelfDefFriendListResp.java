/*
 * Holds a short total and two lists whose elements decode as TFriendInfoV2, and moves them through
 * the JCE tag format. writeTo always emits total as tag 0, and emits tags 1 and 2 only when that
 * list is non-null. readFrom requires tag 0 and reads tags 1 and 2 as optional. Decoding depends
 * on two static prototype lists, built on the first read and shared by all instances, which name
 * the element type.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetSelfDefFriendListResp extends JceStruct
        implements Cloneable {
    public short total = 0;

    /**
     * Stays null until it is set or decoded; while it is null, writeTo leaves tag 1 out.
     */
    public ArrayList friendList = null;

    public ArrayList blackList = null;

    public TBodyGetSelfDefFriendListResp() {

    }

    public String className() {
        return "TBodyGetSelfDefFriendListResp";
    }

    public String fullClassName() {
        return "TBodyGetSelfDefFriendListResp";
    }

    public TBodyGetSelfDefFriendListResp(short total, ArrayList friendList,
                                         ArrayList blackList) {
        this.total = total;
        this.friendList = friendList;
        this.blackList = blackList;
    }

    public short getTotal() {
        return this.total;
    }

    public void setTotal(short total) {
        this.total = total;
    }

    public ArrayList getFriendList() {
        return this.friendList;
    }

    public void setFriendList(ArrayList friendList) {
        this.friendList = friendList;
    }

    public ArrayList getBlackList() {
        return this.blackList;
    }

    public void setBlackList(ArrayList blackList) {
        this.blackList = blackList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetSelfDefFriendListResp t = (TBodyGetSelfDefFriendListResp) o;
        return (JceUtil.equals(this.total, t.total))
                && (JceUtil.equals(this.friendList, t.friendList))
                && (JceUtil.equals(this.blackList, t.blackList));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Because the class implements Cloneable, super.clone succeeds. The copy is shallow, so the
     * clone and the original share both list objects.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.total, 0);
        // Skipping null lists keeps the optional tags out of the output, in step with readFrom
        // reading tags 1 and 2 with the required flag false.
        if (this.friendList != null) {
            _os.write(this.friendList, 1);
        }
        if (this.blackList != null) {
            _os.write(this.blackList, 2);
        }
    }

    /**
     * Created on the first readFrom and kept for every later one. Each holds a single
     * TFriendInfoV2 that tells the decoder the element type for its tag.
     */
    static ArrayList cache_friendList;

    static ArrayList cache_blackList;

    public void readFrom(JceInputStream _is) {
        this.total = _is.read(this.total, 0, true);
        if (cache_friendList == null) {
            cache_friendList = new ArrayList();
            TFriendInfoV2 friendInfo = new TFriendInfoV2();
            cache_friendList.add(friendInfo);
        }

        // The decoded list replaces friendList; the cast is needed because read returns a plain
        // Object.
        this.friendList = (ArrayList) _is.read(cache_friendList, 1, false);

        if (cache_blackList == null) {
            cache_blackList = new ArrayList();
            TFriendInfoV2 blackInfo = new TFriendInfoV2();
            cache_blackList.add(blackInfo);
        }
        this.blackList = (ArrayList) _is.read(cache_blackList, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.total, "total");
        _ds.display(this.friendList, "friendList");
        _ds.display(this.blackList, "blackList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.total, true);
        _ds.displaySimple(this.friendList, true);
        _ds.displaySimple(this.blackList, false);
    }
}
