/*
 * Encodes a group id at tag 0 and the on flag at tag 1. Both are required on decode, and on
 * defaults to true.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPushSetGroupChatMsgSwitchReq extends JceStruct {

	public long groupId = 0;
	public boolean on = true;

	public TBodyPushSetGroupChatMsgSwitchReq() {
	}

	public TBodyPushSetGroupChatMsgSwitchReq(long groupId, boolean on) {
		this.groupId = groupId;
		this.on = on;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.groupId, 0);
		_os.write(this.on, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.groupId = _is.read(this.groupId, 0, true);
		this.on = _is.read(this.on, 1, true);
	}
}
