package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyHelloAck extends JceStruct implements Cloneable {

    public int interval = 0;

    public int time = 0;

    public TBodyHelloAck() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(interval, 0);
        _os.write(time, 1);
    }

    public void readFrom(JceInputStream _is) {
        interval = _is.read(interval, 0, false);
        time = _is.read(time, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(interval, "interval");
        _ds.display(time, "time");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(interval, true);
        _ds.displaySimple(time, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyHelloAck t = (TBodyHelloAck) o;
        return JceUtil.equals(this.interval, t.interval)
                && JceUtil.equals(this.time, t.time);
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
        return "DalbeRio.TBodyHelloAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyHelloAck";
    }
}
