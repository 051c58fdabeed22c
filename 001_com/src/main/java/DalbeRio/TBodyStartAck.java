package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyStartAck extends JceStruct implements Cloneable {

    public int dialogMaxMemNum = 0;

    public int msgMaxGetNum = 0;

    public TBodyStartAck() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(dialogMaxMemNum, 0);
        _os.write(msgMaxGetNum, 1);
    }

    public void readFrom(JceInputStream _is) {
        dialogMaxMemNum = _is.read(dialogMaxMemNum, 0, false);
        msgMaxGetNum = _is.read(msgMaxGetNum, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogMaxMemNum, "dialogMaxMemNum");
        _ds.display(msgMaxGetNum, "msgMaxGetNum");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogMaxMemNum, true);
        _ds.displaySimple(msgMaxGetNum, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyStartAck t = (TBodyStartAck) o;
        return JceUtil.equals(this.dialogMaxMemNum, t.dialogMaxMemNum)
                && JceUtil.equals(this.msgMaxGetNum, t.msgMaxGetNum);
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
        return "DalbeRio.TBodyStartAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyStartAck";
    }
}
