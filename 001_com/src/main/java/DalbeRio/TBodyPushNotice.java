package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyPushNotice extends JceStruct implements Cloneable {

    public int noticeType = 0;

    public String noticeMsg = "";

    public TBodyPushNotice() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(noticeType, 0);
        if (noticeMsg != null) {
            _os.write(noticeMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        noticeType = _is.read(noticeType, 0, false);
        noticeMsg = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(noticeType, "noticeType");
        _ds.display(noticeMsg, "noticeMsg");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(noticeType, true);
        _ds.displaySimple(noticeMsg, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyPushNotice t = (TBodyPushNotice) o;
        return JceUtil.equals(this.noticeType, t.noticeType)
                && JceUtil.equals(this.noticeMsg, t.noticeMsg);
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
        return "DalbeRio.TBodyPushNotice";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyPushNotice";
    }
}
