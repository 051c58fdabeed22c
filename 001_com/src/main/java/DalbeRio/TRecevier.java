package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TRecevier extends JceStruct implements Cloneable {

    public short type = 0;

    public String id = "";

    public TRecevier() {
    }

    public TRecevier(short type, String id) {
        this.type = type;
        this.id = id;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        if (id != null) {
            _os.write(id, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        type = _is.read(type, 0, false);
        id = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(id, "id");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(type, true);
        _ds.displaySimple(id, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TRecevier t = (TRecevier) o;
        return JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.id, t.id);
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
        return "DalbeRio.TRecevier";
    }

    public String fullClassName() {
        return "DalbeRio.TRecevier";
    }
}
