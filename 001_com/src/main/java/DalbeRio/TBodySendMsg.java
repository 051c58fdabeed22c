package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySendMsg extends JceStruct implements Cloneable {

    static byte[] cache_content;
    static TRecevier cache_receiver;

    public short msgType = 0;

    public byte[] content = null;

    public TRecevier receiver = null;

    public String uniqueId = "";

    public TBodySendMsg() {
    }

    public TBodySendMsg(short msgType, byte[] content, TRecevier receiver, String uniqueId) {
        this.msgType = msgType;
        this.content = content;
        this.receiver = receiver;
        this.uniqueId = uniqueId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(msgType, 0);
        if (content != null) {
            _os.write(content, 1);
        }
        if (receiver != null) {
            _os.write(receiver, 2);
        }
        if (uniqueId != null) {
            _os.write(uniqueId, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        msgType = _is.read(msgType, 0, false);
        if (cache_content == null) {
            cache_content = new byte[1];
        }
        content = (byte[]) _is.read(cache_content, 1, false);
        if (cache_receiver == null) {
            cache_receiver = new TRecevier();
        }
        receiver = (TRecevier) _is.read(cache_receiver, 2, false);
        uniqueId = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgType, "msgType");
        _ds.display(content, "content");
        _ds.display(receiver, "receiver");
        _ds.display(uniqueId, "uniqueId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msgType, true);
        _ds.displaySimple(content, true);
        _ds.displaySimple(receiver, true);
        _ds.displaySimple(uniqueId, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodySendMsg t = (TBodySendMsg) o;
        return JceUtil.equals(this.msgType, t.msgType)
                && JceUtil.equals(this.content, t.content)
                && JceUtil.equals(this.receiver, t.receiver)
                && JceUtil.equals(this.uniqueId, t.uniqueId);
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
        return "DalbeRio.TBodySendMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TBodySendMsg";
    }
}
