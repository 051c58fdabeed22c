package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetChatRoomMsg extends JceStruct implements Cloneable {

    public String chatRoomId = "";

    public long maxMsgId = 0L;

    public TBodyGetChatRoomMsg() {
    }

    public TBodyGetChatRoomMsg(String chatRoomId, long maxMsgId) {
        this.chatRoomId = chatRoomId;
        this.maxMsgId = maxMsgId;
    }

    public void writeTo(JceOutputStream _os) {
        if (chatRoomId != null) {
            _os.write(chatRoomId, 0);
        }
        _os.write(maxMsgId, 1);
    }

    public void readFrom(JceInputStream _is) {
        chatRoomId = _is.readString(0, false);
        maxMsgId = _is.read(maxMsgId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(chatRoomId, "chatRoomId");
        _ds.display(maxMsgId, "maxMsgId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(chatRoomId, true);
        _ds.displaySimple(maxMsgId, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetChatRoomMsg t = (TBodyGetChatRoomMsg) o;
        return JceUtil.equals(this.chatRoomId, t.chatRoomId)
                && JceUtil.equals(this.maxMsgId, t.maxMsgId);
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
        return "DalbeRio.TBodyGetChatRoomMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetChatRoomMsg";
    }
}
