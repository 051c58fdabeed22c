package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySendChatRoomMsgAck extends JceStruct {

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
}
