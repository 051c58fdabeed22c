package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyPushChatRoomNotice extends JceStruct {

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
}
