package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TDialogNotRead extends JceStruct implements Cloneable {

    public String dialogId = "";

    public int notReadNum = 0;

    public TDialogNotRead() {
    }

    public void writeTo(JceOutputStream _os) {
        if (dialogId != null) {
            _os.write(dialogId, 0);
        }
        _os.write(notReadNum, 1);
    }

    public void readFrom(JceInputStream _is) {
        dialogId = _is.readString(0, false);
        notReadNum = _is.read(notReadNum, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogId, "dialogId");
        _ds.display(notReadNum, "notReadNum");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogId, true);
        _ds.displaySimple(notReadNum, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TDialogNotRead t = (TDialogNotRead) o;
        return JceUtil.equals(this.dialogId, t.dialogId)
                && JceUtil.equals(this.notReadNum, t.notReadNum);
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
        return "DalbeRio.TDialogNotRead";
    }

    public String fullClassName() {
        return "DalbeRio.TDialogNotRead";
    }
}
