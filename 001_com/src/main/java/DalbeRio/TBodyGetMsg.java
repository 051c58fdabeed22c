package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetMsg extends JceStruct implements Cloneable {

    public long lastMsgId = 0L;

    public TBodyGetMsg() {
    }

    public TBodyGetMsg(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(lastMsgId, 0);
    }

    public void readFrom(JceInputStream _is) {
        lastMsgId = _is.read(lastMsgId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lastMsgId, "lastMsgId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(lastMsgId, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetMsg t = (TBodyGetMsg) o;
        return JceUtil.equals(this.lastMsgId, t.lastMsgId);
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
        return "DalbeRio.TBodyGetMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetMsg";
    }
}
