package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetDialogInfoAck extends JceStruct implements Cloneable {

    static TDialogBaseInfo cache_dialogInfo;

    public TDialogBaseInfo dialogInfo = null;

    public int groupLevel = 0;

    public TBodyGetDialogInfoAck() {
    }

    public void writeTo(JceOutputStream _os) {
        if (dialogInfo != null) {
            _os.write(dialogInfo, 0);
        }
        _os.write(groupLevel, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_dialogInfo == null) {
            cache_dialogInfo = new TDialogBaseInfo();
        }
        dialogInfo = (TDialogBaseInfo) _is.read(cache_dialogInfo, 0, false);
        groupLevel = _is.read(groupLevel, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogInfo, "dialogInfo");
        _ds.display(groupLevel, "groupLevel");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogInfo, true);
        _ds.displaySimple(groupLevel, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetDialogInfoAck t = (TBodyGetDialogInfoAck) o;
        return JceUtil.equals(this.dialogInfo, t.dialogInfo)
                && JceUtil.equals(this.groupLevel, t.groupLevel);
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
        return "DalbeRio.TBodyGetDialogInfoAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetDialogInfoAck";
    }
}
