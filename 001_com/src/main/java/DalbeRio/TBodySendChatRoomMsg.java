package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySendChatRoomMsg extends JceStruct implements Cloneable {

    public String chatRoomId = "";

    public String msgContent = "";

    public String uuid = "";

    public TBodySendChatRoomMsg() {
    }

    public TBodySendChatRoomMsg(String chatRoomId, String msgContent, String uuid) {
        this.chatRoomId = chatRoomId;
        this.msgContent = msgContent;
        this.uuid = uuid;
    }

    public void writeTo(JceOutputStream _os) {
        if (chatRoomId != null) {
            _os.write(chatRoomId, 0);
        }
        if (msgContent != null) {
            _os.write(msgContent, 1);
        }
        if (uuid != null) {
            _os.write(uuid, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        chatRoomId = _is.readString(0, false);
        msgContent = _is.readString(1, false);
        uuid = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(chatRoomId, "chatRoomId");
        _ds.display(msgContent, "msgContent");
        _ds.display(uuid, "uuid");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(chatRoomId, true);
        _ds.displaySimple(msgContent, true);
        _ds.displaySimple(uuid, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodySendChatRoomMsg t = (TBodySendChatRoomMsg) o;
        return JceUtil.equals(this.chatRoomId, t.chatRoomId)
                && JceUtil.equals(this.msgContent, t.msgContent)
                && JceUtil.equals(this.uuid, t.uuid);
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
        return "DalbeRio.TBodySendChatRoomMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TBodySendChatRoomMsg";
    }
}
