package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySetDialogName extends JceStruct implements Cloneable {

    public String dialogId = "";

    public String dialogName = "";

    public TBodySetDialogName() {
    }

    public TBodySetDialogName(String dialogId, String dialogName) {
        this.dialogId = dialogId;
        this.dialogName = dialogName;
    }

    public void writeTo(JceOutputStream _os) {
        if (dialogId != null) {
            _os.write(dialogId, 0);
        }
        if (dialogName != null) {
            _os.write(dialogName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        dialogId = _is.readString(0, false);
        dialogName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogId, "dialogId");
        _ds.display(dialogName, "dialogName");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogId, true);
        _ds.displaySimple(dialogName, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodySetDialogName t = (TBodySetDialogName) o;
        return JceUtil.equals(this.dialogId, t.dialogId)
                && JceUtil.equals(this.dialogName, t.dialogName);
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
        return "DalbeRio.TBodySetDialogName";
    }

    public String fullClassName() {
        return "DalbeRio.TBodySetDialogName";
    }
}
