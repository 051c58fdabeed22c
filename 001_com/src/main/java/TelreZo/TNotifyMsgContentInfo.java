package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TNotifyMsgContentInfo extends JceStruct {

	public String msgExtInfo = "";

	public String msgContent = "";

	public String msgJump = "";

	public String msgPreView = "";

	public String msgTitle = "";

	public TNotifyMsgContentInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (msgExtInfo != null) {
			_os.write(msgExtInfo, 0);
		}
		if (msgContent != null) {
			_os.write(msgContent, 1);
		}
		if (msgJump != null) {
			_os.write(msgJump, 2);
		}
		if (msgPreView != null) {
			_os.write(msgPreView, 3);
		}
		if (msgTitle != null) {
			_os.write(msgTitle, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		msgExtInfo = _is.readString(0, false);
		msgContent = _is.readString(1, false);
		msgJump = _is.readString(2, false);
		msgPreView = _is.readString(3, false);
		msgTitle = _is.readString(4, false);
	}
}
