package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TTxtMsg extends JceStruct implements Cloneable {

    public String content = "";

    public int txt = 0;

    public TTxtMsg() {
    }

    public TTxtMsg(String content) {
        this.content = content;
    }

    public void writeTo(JceOutputStream _os) {
        if (content != null) {
            _os.write(content, 0);
        }
        _os.write(txt, 1);
    }

    public void readFrom(JceInputStream _is) {
        content = _is.readString(0, false);
        txt = _is.read(txt, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(content, "content");
        _ds.display(txt, "txt");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(content, true);
        _ds.displaySimple(txt, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TTxtMsg t = (TTxtMsg) o;
        return JceUtil.equals(this.content, t.content)
                && JceUtil.equals(this.txt, t.txt);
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
