package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TChatterInfo extends JceStruct implements Cloneable {

    public long uin = 0L;

    public String qqNickName = "";

    public int age = 0;

    public String face = "";

    public int gender = 0;

    public int level = 0;

    public int gameVipType = 0;

    public TChatterInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uin, 0);
        if (qqNickName != null) {
            _os.write(qqNickName, 1);
        }
        _os.write(age, 2);
        if (face != null) {
            _os.write(face, 3);
        }
        _os.write(gender, 4);
        _os.write(level, 5);
        _os.write(gameVipType, 6);
    }

    public void readFrom(JceInputStream _is) {
        uin = _is.read(uin, 0, false);
        qqNickName = _is.readString(1, false);
        age = _is.read(age, 2, false);
        face = _is.readString(3, false);
        gender = _is.read(gender, 4, false);
        level = _is.read(level, 5, false);
        gameVipType = _is.read(gameVipType, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uin, "uin");
        _ds.display(qqNickName, "qqNickName");
        _ds.display(age, "age");
        _ds.display(face, "face");
        _ds.display(gender, "gender");
        _ds.display(level, "level");
        _ds.display(gameVipType, "gameVipType");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(uin, true);
        _ds.displaySimple(qqNickName, true);
        _ds.displaySimple(age, true);
        _ds.displaySimple(face, true);
        _ds.displaySimple(gender, true);
        _ds.displaySimple(level, true);
        _ds.displaySimple(gameVipType, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TChatterInfo t = (TChatterInfo) o;
        return JceUtil.equals(this.uin, t.uin)
                && JceUtil.equals(this.qqNickName, t.qqNickName)
                && JceUtil.equals(this.age, t.age)
                && JceUtil.equals(this.face, t.face)
                && JceUtil.equals(this.gender, t.gender)
                && JceUtil.equals(this.level, t.level)
                && JceUtil.equals(this.gameVipType, t.gameVipType);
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
            assert false;
        }
        return o;
    }

    public String className() {
        return "IxneTia.TChatterInfo";
    }

    public String fullClassName() {
        return "IxneTia.TChatterInfo";
    }
}
