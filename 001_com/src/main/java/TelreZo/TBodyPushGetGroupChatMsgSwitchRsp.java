/*
 * Carries one boolean, on, under required tag 0. It defaults to true before any decode.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPushGetGroupChatMsgSwitchRsp extends JceStruct {

	public boolean on = true;

	public TBodyPushGetGroupChatMsgSwitchRsp() {
	}

	public TBodyPushGetGroupChatMsgSwitchRsp(boolean on) {
		this.on = on;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.on, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.on = _is.read(this.on, 0, true);
	}
}
