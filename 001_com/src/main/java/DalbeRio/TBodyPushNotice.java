package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyPushNotice extends JceStruct {

	public int noticeType = 0;

	public String noticeMsg = "";

	public TBodyPushNotice() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(noticeType, 0);
		if (noticeMsg != null) {
			_os.write(noticeMsg, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		noticeType = _is.read(noticeType, 0, false);
		noticeMsg = _is.readString(1, false);
	}
}
