/*
 * Represents one confirmation entry: an account number, a message, an integer add time, a nested
 * TFriendInfoV2 record, a source string and a status, serialized as a JCE struct under tags 0 to
 * 5. readFrom reads the tags in ascending order, with tags 0 to 3 required and 4 and 5 optional,
 * so data that ends after tag 3 still decodes. writeTo mirrors it, skipping tag 4 when addSource
 * is null. A static TFriendInfoV2 prototype, made on the first read and shared by all instances,
 * tells the stream which struct to build for tag 3.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TConfirmInfo extends JceStruct implements Cloneable {
    public long uin = 0;

    public String confirmMsg = "";

    public int addTime = 0;

    public TFriendInfoV2 userInfo = null;

    public String addSource = "";

    public int confirmStatus = 0;

    public String className() {
        return "TConfirmInfo";
    }

    public String fullClassName() {
        return "TConfirmInfo";
    }

    public TConfirmInfo() {
    }

    public TConfirmInfo(long uin, String confirmMsg, int addTime, TFriendInfoV2 userInfo, String addSource, int confirmStatus) {
        this.uin = uin;
        this.confirmMsg = confirmMsg;
        this.addTime = addTime;
        this.userInfo = userInfo;
        this.addSource = addSource;
        this.confirmStatus = confirmStatus;
    }

    public long getUin() {
        return this.uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getConfirmMsg() {
        return this.confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public int getAddTime() {
        return this.addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public TFriendInfoV2 getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(TFriendInfoV2 userInfo) {
        this.userInfo = userInfo;
    }

    public String getAddSource() {
        return this.addSource;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }

    public int getConfirmStatus() {
        return this.confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    /**
     * Compares all six fields pairwise through JceUtil.equals, including the nested userInfo
     * record.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        TConfirmInfo out = (TConfirmInfo) o;
        return (JceUtil.equals(this.uin, out.uin)) && (JceUtil.equals(this.confirmMsg, out.confirmMsg)) && (JceUtil.equals(this.addTime, out.addTime)) && (JceUtil.equals(this.userInfo, out.userInfo)) && (JceUtil.equals(this.addSource, out.addSource)) && (JceUtil.equals(this.confirmStatus, out.confirmStatus));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The class implements Cloneable, so the catch branch is not expected to run; it only asserts
     * if it does.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        _os.write(this.confirmMsg, 1);
        _os.write(this.addTime, 2);
        _os.write(this.userInfo, 3);
        // addSource is written only when non-null; the reader treats tag 4 as optional, so its
        // absence still decodes.
        if (null != this.addSource) {
            _os.write(this.addSource, 4);
        }
        _os.write(this.confirmStatus, 5);
    }

    static TFriendInfoV2 cache_userInfo;

    /**
     * Tags must be read in the order they were written; each required read, tags 0 to 3, fails the
     * decode when its tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.uin = ((long) (_is.read(this.uin, 0, true)));
        this.confirmMsg = _is.readString(1, true);
        this.addTime = _is.read(this.addTime, 2, true);
        if (cache_userInfo == null) {
            cache_userInfo = new TFriendInfoV2();
        }
        this.userInfo = (TFriendInfoV2) _is.read(cache_userInfo, 3, true);
        this.addSource = _is.readString(4, false);
        // Passing the current confirmStatus as the default keeps its value, 0 on a fresh object,
        // when tag 5 is absent.
        this.confirmStatus = _is.read(this.confirmStatus, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uin, "uin");
        _ds.display(this.confirmMsg, "confirmMsg");
        _ds.display(this.addTime, "addTime");
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.addSource, "addSource");
        _ds.display(this.confirmStatus, "confirmStatus");
    }

    /**
     * Every field but the last passes true, so a separator follows each of the first five values
     * and none follows confirmStatus.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.uin, true);
        _ds.displaySimple(this.confirmMsg, true);
        _ds.displaySimple(this.addTime, true);
        _ds.displaySimple(this.userInfo, true);
        _ds.displaySimple(this.addSource, true);
        _ds.displaySimple(this.confirmStatus, false);
    }

}
