/*
 * Carries nextSetTimestamp as an int under required tag 0. Because it is an int, not a long, it is
 * written with the int encoding.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPushSetGroupChatMsgSwitchRsp extends JceStruct {

	public int nextSetTimestamp = 0;

	public TBodyPushSetGroupChatMsgSwitchRsp() {
	}

	public TBodyPushSetGroupChatMsgSwitchRsp(int nextSetTimestamp) {
		this.nextSetTimestamp = nextSetTimestamp;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.nextSetTimestamp, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.nextSetTimestamp = _is.read(this.nextSetTimestamp, 0, true);
	}
}
