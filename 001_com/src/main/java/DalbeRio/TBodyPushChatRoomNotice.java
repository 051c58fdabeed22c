package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyPushChatRoomNotice extends JceStruct implements Cloneable {

    public long msgId = 0L;

    public String chatRoomId = "";

    public TBodyPushChatRoomNotice() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(msgId, 0);
        if (chatRoomId != null) {
            _os.write(chatRoomId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        msgId = _is.read(msgId, 0, false);
        chatRoomId = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgId, "msgId");
        _ds.display(chatRoomId, "chatRoomId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msgId, true);
        _ds.displaySimple(chatRoomId, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyPushChatRoomNotice t = (TBodyPushChatRoomNotice) o;
        return JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.chatRoomId, t.chatRoomId);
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
        return "DalbeRio.TBodyPushChatRoomNotice";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyPushChatRoomNotice";
    }
}
