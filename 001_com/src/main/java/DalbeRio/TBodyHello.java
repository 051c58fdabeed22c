package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyHello extends JceStruct implements Cloneable {

    public int source = 0;

    public TBodyHello() {
    }

    public TBodyHello(int source) {
        this.source = source;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(source, 0);
    }

    public void readFrom(JceInputStream _is) {
        source = _is.read(source, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(source, "source");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(source, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyHello t = (TBodyHello) o;
        return JceUtil.equals(this.source, t.source);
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
        return "DalbeRio.TBodyHello";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyHello";
    }
}
