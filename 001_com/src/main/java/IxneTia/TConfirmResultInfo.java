/*
 * Pairs an account number and an integer operation code with a nested TSimpleUserInfo record as a
 * JCE struct. writeTo emits tags 0, 1 and 2, and readFrom reads the same tags in the same order,
 * all three required. A static TSimpleUserInfo instance, created on the first readFrom and shared
 * by all instances, is handed to the stream so it knows which struct type to decode for tag 2.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TConfirmResultInfo extends JceStruct implements Cloneable {
    public long uin = 0;

    public int operate = 0;

    public TSimpleUserInfo userInfo = null;

    public String className() {
        return "TConfirmResultInfo";
    }

    public String fullClassName() {
        return "TConfirmResultInfo";
    }

    public TConfirmResultInfo() {
    }

    public TConfirmResultInfo(long uin, int operate, TSimpleUserInfo userInfo) {
        this.uin = uin;
        this.operate = operate;
        this.userInfo = userInfo;
    }

    public long getUin() {
        return this.uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public int getOperate() {
        return this.operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public TSimpleUserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(TSimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Treats two objects as equal when uin, operate and userInfo all match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) return false;
        TConfirmResultInfo out = (TConfirmResultInfo) o;
        return (JceUtil.equals(this.uin, out.uin)) && (JceUtil.equals(this.operate, out.operate)) && (JceUtil.equals(this.userInfo, out.userInfo));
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
     * Tag numbers must match those used in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        _os.write(this.operate, 1);
        _os.write(this.userInfo, 2);
    }

    static TSimpleUserInfo cache_userInfo;

    /**
     * Each read is marked required, so a stream missing tag 0, 1 or 2 fails to decode rather than
     * leaving the field at its initial value.
     */
    public void readFrom(JceInputStream _is) {
        this.uin = ((long) (_is.read(this.uin, 0, true)));
        this.operate = _is.read(this.operate, 1, true);
        if (cache_userInfo == null) {
            cache_userInfo = new TSimpleUserInfo();
        }
        this.userInfo = (TSimpleUserInfo) _is.read(cache_userInfo, 2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uin, "uin");
        _ds.display(this.operate, "operate");
        _ds.display(this.userInfo, "userInfo");
    }

    /**
     * Only the final userInfo call passes false, so separators fall between the three values but
     * not after the last one.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.uin, true);
        _ds.displaySimple(this.operate, true);
        _ds.displaySimple(this.userInfo, false);
    }

}
