package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TChatRoomMsg extends JceStruct {

	public String msgContent = "";

	public TChatRoomMsg() {
	}

	public void writeTo(JceOutputStream _os) {
		if (msgContent != null) {
			_os.write(msgContent, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		msgContent = _is.readString(0, false);
	}
}
