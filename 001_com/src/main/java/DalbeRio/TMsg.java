package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 10, in the order of the fields below; every tag is optional on read.
 */
public final class TMsg extends JceStruct {

	static byte[] cache_msgData;

	public String clientMsgId = "";

	public long msgSeq = 0L;

	public int receiver = 0;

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
		_os.write(receiver, 2);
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
		receiver = _is.read(receiver, 2, false);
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
}
