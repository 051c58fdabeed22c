package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyReportDialog extends JceStruct implements Cloneable {

    public String dialogId = "";

    public short operation = 0;

    public long msgSeq = 0L;

    public TBodyReportDialog() {
    }

    public void writeTo(JceOutputStream _os) {
        if (dialogId != null) {
            _os.write(dialogId, 0);
        }
        _os.write(operation, 1);
        _os.write(msgSeq, 2);
    }

    public void readFrom(JceInputStream _is) {
        dialogId = _is.readString(0, false);
        operation = _is.read(operation, 1, false);
        msgSeq = _is.read(msgSeq, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogId, "dialogId");
        _ds.display(operation, "operation");
        _ds.display(msgSeq, "msgSeq");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogId, true);
        _ds.displaySimple(operation, true);
        _ds.displaySimple(msgSeq, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyReportDialog t = (TBodyReportDialog) o;
        return JceUtil.equals(this.dialogId, t.dialogId)
                && JceUtil.equals(this.operation, t.operation)
                && JceUtil.equals(this.msgSeq, t.msgSeq);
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
        return "DalbeRio.TBodyReportDialog";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyReportDialog";
    }
}
