/*
 * Encodes a group id as a long under required JCE tag 0. It is the request paired with
 * TBodyPushGetGroupChatMsgSwitchRsp.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPushGetGroupChatMsgSwitchReq extends JceStruct {

	public long groupId = 0;

	public TBodyPushGetGroupChatMsgSwitchReq() {
	}

	public TBodyPushGetGroupChatMsgSwitchReq(long groupId) {
		this.groupId = groupId;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.groupId, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.groupId = _is.read(this.groupId, 0, true);
	}
}
