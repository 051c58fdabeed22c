package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tag 0, the message text (callers build it from the text and read txt); optional on read.
 */
public final class TTxtMsg extends JceStruct implements Cloneable {

    public String txt = "";

    public TTxtMsg() {
    }

    public TTxtMsg(String txt) {
        this.txt = txt;
    }

    public void writeTo(JceOutputStream _os) {
        if (txt != null) {
            _os.write(txt, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        txt = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(txt, "txt");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(txt, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TTxtMsg t = (TTxtMsg) o;
        return JceUtil.equals(this.txt, t.txt);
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
        return "DalbeRio.TTxtMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TTxtMsg";
    }
}
