package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TChatRoomMsg extends JceStruct implements Cloneable {

    public String msgContent = "";

    public long msgId = 0L;

    public TChatRoomMsg() {
    }

    public void writeTo(JceOutputStream _os) {
        if (msgContent != null) {
            _os.write(msgContent, 0);
        }
        _os.write(msgId, 1);
    }

    public void readFrom(JceInputStream _is) {
        msgContent = _is.readString(0, false);
        msgId = _is.read(msgId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgContent, "msgContent");
        _ds.display(msgId, "msgId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msgContent, true);
        _ds.displaySimple(msgId, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TChatRoomMsg t = (TChatRoomMsg) o;
        return JceUtil.equals(this.msgContent, t.msgContent)
                && JceUtil.equals(this.msgId, t.msgId);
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
        return "DalbeRio.TChatRoomMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TChatRoomMsg";
    }
}
