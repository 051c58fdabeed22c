package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TDialogUserInfo extends JceStruct implements Cloneable {

    public long uid = 0L;

    public String nickName = "";

    public String face = "";

    public TDialogUserInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (nickName != null) {
            _os.write(nickName, 1);
        }
        if (face != null) {
            _os.write(face, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        nickName = _is.readString(1, false);
        face = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(nickName, "nickName");
        _ds.display(face, "face");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(uid, true);
        _ds.displaySimple(nickName, true);
        _ds.displaySimple(face, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TDialogUserInfo t = (TDialogUserInfo) o;
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.nickName, t.nickName)
                && JceUtil.equals(this.face, t.face);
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
        return "DalbeRio.TDialogUserInfo";
    }

    public String fullClassName() {
        return "DalbeRio.TDialogUserInfo";
    }
}
