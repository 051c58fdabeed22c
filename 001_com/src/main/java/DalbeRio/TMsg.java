package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 10, in the order of the fields below; every tag is optional on read.
 */
public final class TMsg extends JceStruct implements Cloneable {

    static byte[] cache_msgData;
    static TRecevier cache_receiver;

    public String clientMsgId = "";

    public long msgSeq = 0L;

    public TRecevier receiver = null;

    public long senderUid = 0L;

    public long createTime = 0L;

    public int msgType = 0;

    public int readFlag = 0;

    public byte[] msgData = null;

    public String senderDialogNick = "";

    public String senderFace = "";

    public String senderNick = "";

    public TMsg() {
    }

    public void writeTo(JceOutputStream _os) {
        if (clientMsgId != null) {
            _os.write(clientMsgId, 0);
        }
        _os.write(msgSeq, 1);
        if (receiver != null) {
            _os.write(receiver, 2);
        }
        _os.write(senderUid, 3);
        _os.write(createTime, 4);
        _os.write(msgType, 5);
        _os.write(readFlag, 6);
        if (msgData != null) {
            _os.write(msgData, 7);
        }
        if (senderDialogNick != null) {
            _os.write(senderDialogNick, 8);
        }
        if (senderFace != null) {
            _os.write(senderFace, 9);
        }
        if (senderNick != null) {
            _os.write(senderNick, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        clientMsgId = _is.readString(0, false);
        msgSeq = _is.read(msgSeq, 1, false);
        if (cache_receiver == null) {
            cache_receiver = new TRecevier();
        }
        receiver = (TRecevier) _is.read(cache_receiver, 2, false);
        senderUid = _is.read(senderUid, 3, false);
        createTime = _is.read(createTime, 4, false);
        msgType = _is.read(msgType, 5, false);
        readFlag = _is.read(readFlag, 6, false);
        if (cache_msgData == null) {
            cache_msgData = new byte[1];
        }
        msgData = (byte[]) _is.read(cache_msgData, 7, false);
        senderDialogNick = _is.readString(8, false);
        senderFace = _is.readString(9, false);
        senderNick = _is.readString(10, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(clientMsgId, "clientMsgId");
        _ds.display(msgSeq, "msgSeq");
        _ds.display(receiver, "receiver");
        _ds.display(senderUid, "senderUid");
        _ds.display(createTime, "createTime");
        _ds.display(msgType, "msgType");
        _ds.display(readFlag, "readFlag");
        _ds.display(msgData, "msgData");
        _ds.display(senderDialogNick, "senderDialogNick");
        _ds.display(senderFace, "senderFace");
        _ds.display(senderNick, "senderNick");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(clientMsgId, true);
        _ds.displaySimple(msgSeq, true);
        _ds.displaySimple(receiver, true);
        _ds.displaySimple(senderUid, true);
        _ds.displaySimple(createTime, true);
        _ds.displaySimple(msgType, true);
        _ds.displaySimple(readFlag, true);
        _ds.displaySimple(msgData, true);
        _ds.displaySimple(senderDialogNick, true);
        _ds.displaySimple(senderFace, true);
        _ds.displaySimple(senderNick, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TMsg t = (TMsg) o;
        return JceUtil.equals(this.clientMsgId, t.clientMsgId)
                && JceUtil.equals(this.msgSeq, t.msgSeq)
                && JceUtil.equals(this.receiver, t.receiver)
                && JceUtil.equals(this.senderUid, t.senderUid)
                && JceUtil.equals(this.createTime, t.createTime)
                && JceUtil.equals(this.msgType, t.msgType)
                && JceUtil.equals(this.readFlag, t.readFlag)
                && JceUtil.equals(this.msgData, t.msgData)
                && JceUtil.equals(this.senderDialogNick, t.senderDialogNick)
                && JceUtil.equals(this.senderFace, t.senderFace)
                && JceUtil.equals(this.senderNick, t.senderNick);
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
        return "DalbeRio.TMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TMsg";
    }
}
