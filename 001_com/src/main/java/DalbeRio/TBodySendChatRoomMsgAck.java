package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySendChatRoomMsgAck extends JceStruct implements Cloneable {

    public String clientMsgId = "";

    public TBodySendChatRoomMsgAck() {
    }

    public void writeTo(JceOutputStream _os) {
        if (clientMsgId != null) {
            _os.write(clientMsgId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        clientMsgId = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(clientMsgId, "clientMsgId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(clientMsgId, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodySendChatRoomMsgAck t = (TBodySendChatRoomMsgAck) o;
        return JceUtil.equals(this.clientMsgId, t.clientMsgId);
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
        return "DalbeRio.TBodySendChatRoomMsgAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodySendChatRoomMsgAck";
    }
}
