package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetHistoryMsg extends JceStruct implements Cloneable {

    public String dialogId = "";

    public long msgSeq = 0L;

    public int msgCount = 0;

    public TBodyGetHistoryMsg() {
    }

    public TBodyGetHistoryMsg(String dialogId, long msgSeq, int msgCount) {
        this.dialogId = dialogId;
        this.msgSeq = msgSeq;
        this.msgCount = msgCount;
    }

    public void writeTo(JceOutputStream _os) {
        if (dialogId != null) {
            _os.write(dialogId, 0);
        }
        _os.write(msgSeq, 1);
        _os.write(msgCount, 2);
    }

    public void readFrom(JceInputStream _is) {
        dialogId = _is.readString(0, false);
        msgSeq = _is.read(msgSeq, 1, false);
        msgCount = _is.read(msgCount, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogId, "dialogId");
        _ds.display(msgSeq, "msgSeq");
        _ds.display(msgCount, "msgCount");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogId, true);
        _ds.displaySimple(msgSeq, true);
        _ds.displaySimple(msgCount, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetHistoryMsg t = (TBodyGetHistoryMsg) o;
        return JceUtil.equals(this.dialogId, t.dialogId)
                && JceUtil.equals(this.msgSeq, t.msgSeq)
                && JceUtil.equals(this.msgCount, t.msgCount);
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
        return "DalbeRio.TBodyGetHistoryMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetHistoryMsg";
    }
}
