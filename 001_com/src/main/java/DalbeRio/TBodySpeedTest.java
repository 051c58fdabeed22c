package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySpeedTest extends JceStruct implements Cloneable {

    public int sec = 0;

    public int usec = 0;

    public TBodySpeedTest() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(sec, 0);
        _os.write(usec, 1);
    }

    public void readFrom(JceInputStream _is) {
        sec = _is.read(sec, 0, false);
        usec = _is.read(usec, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sec, "sec");
        _ds.display(usec, "usec");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sec, true);
        _ds.displaySimple(usec, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodySpeedTest t = (TBodySpeedTest) o;
        return JceUtil.equals(this.sec, t.sec)
                && JceUtil.equals(this.usec, t.usec);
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
        return "DalbeRio.TBodySpeedTest";
    }

    public String fullClassName() {
        return "DalbeRio.TBodySpeedTest";
    }
}
