/*
 * Carries a compact user record of uin, nickname, gender, face and relationType as a JCE struct.
 * writeTo emits all five fields under tags 0 to 4, and readFrom reads them back in that order.
 * Tags 0 to 3 are required, while relationType at tag 4 is optional, so streams lacking it still
 * decode.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TSimpleUserInfo extends JceStruct implements Cloneable {

    /**
     * A long at tag 0, encoded and decoded through the long overloads; displaySimple casts it to
     * long so that overload is chosen.
     */
    public long uin;
    public String qqNickName;
    public int gender;
    public String face;
    public int relationType;

    /**
     * Strings default to empty and numbers to 0, so a fresh instance encodes every tag with those
     * values.
     */
    public TSimpleUserInfo() {
        this.uin = 0L;
        this.qqNickName = "";
        this.gender = 0;
        this.face = "";
        this.relationType = 0;
    }

    /**
     * Arguments overwrite the defaults directly, so null for qqNickName or face leaves that field
     * null instead of empty.
     */
    public TSimpleUserInfo(long uin, String qqNickName, int gender, String face, int relationType) {
        this.uin = 0L;
        this.qqNickName = "";
        this.gender = 0;
        this.face = "";
        this.relationType = 0;
        this.uin = uin;
        this.qqNickName = qqNickName;
        this.gender = gender;
        this.face = face;
        this.relationType = relationType;
    }

    public String className() {
        return "TelreZo.TSimpleUserInfo";
    }

    public String fullClassName() {
        return "TelreZo.TSimpleUserInfo";
    }

    public long getUin() {
        return this.uin;
    }

    public void setUin(long _uin) {
        this.uin = _uin;
    }

    public String getQqNickName() {
        return this.qqNickName;
    }

    public void setQqNickName(String _qqNickName) {
        this.qqNickName = _qqNickName;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int _gender) {
        this.gender = _gender;
    }

    public String getFace() {
        return this.face;
    }

    public void setFace(String _face) {
        this.face = _face;
    }

    public int getRelationType() {
        return this.relationType;
    }

    public void setRelationType(int _relationType) {
        this.relationType = _relationType;
    }

    /**
     * Equal only when all five fields match through JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            TSimpleUserInfo t = (TSimpleUserInfo) o;
            return JceUtil.equals(this.uin, t.uin) && JceUtil.equals(this.qqNickName, t.qqNickName) && JceUtil.equals(this.gender, t.gender) && JceUtil.equals(this.face, t.face) && JceUtil.equals(this.relationType, t.relationType);
        }
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the assert stops only when
     * assertions are enabled, and null is returned otherwise.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * All five fields are written with no null checks, under the same tags readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        _os.write(this.qqNickName, 1);
        _os.write(this.gender, 2);
        _os.write(this.face, 3);
        _os.write(this.relationType, 4);
    }

    /**
     * Reads tags 0 to 3 as required, so a stream missing any of them fails to decode; primitive
     * reads pass the current field value as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read((long) this.uin, 0, true);
        this.qqNickName = _is.readString(1, true);
        this.gender = _is.read((int) this.gender, 2, true);
        this.face = _is.readString(3, true);
        // For example, decoding into a fresh instance a stream that stops after tag 3 leaves
        // relationType at 0, the value passed as fallback.
        this.relationType = _is.read((int) this.relationType, 4, false);
    }

    /**
     * Appends each field with its name through JceDisplayer at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uin, "uin");
        _ds.display(this.qqNickName, "qqNickName");
        _ds.display(this.gender, "gender");
        _ds.display(this.face, "face");
        _ds.display(this.relationType, "relationType");
    }

    /**
     * Values are listed without names; every call but the last passes true, so a separator follows
     * each value except relationType.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple((long) this.uin, true);
        _ds.displaySimple(this.qqNickName, true);
        _ds.displaySimple(this.gender, true);
        _ds.displaySimple(this.face, true);
        _ds.displaySimple(this.relationType, false);
    }
}
