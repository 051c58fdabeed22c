package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyStart extends JceStruct implements Cloneable {

    public int uid = 0;

    public String token = "";

    public TBodyStart() {
    }

    public TBodyStart(int uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (token != null) {
            _os.write(token, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        token = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(token, "token");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(uid, true);
        _ds.displaySimple(token, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyStart t = (TBodyStart) o;
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.token, t.token);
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
        return "DalbeRio.TBodyStart";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyStart";
    }
}
