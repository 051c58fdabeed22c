package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySendMsgAck extends JceStruct implements Cloneable {

    public long msgSeq = 0L;

    public TBodySendMsgAck() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(msgSeq, 0);
    }

    public void readFrom(JceInputStream _is) {
        msgSeq = _is.read(msgSeq, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgSeq, "msgSeq");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msgSeq, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodySendMsgAck t = (TBodySendMsgAck) o;
        return JceUtil.equals(this.msgSeq, t.msgSeq);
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
        return "DalbeRio.TBodySendMsgAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodySendMsgAck";
    }
}
