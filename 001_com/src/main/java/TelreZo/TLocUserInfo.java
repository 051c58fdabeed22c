/*
 * Wraps a single nickname string as a JCE struct at tag 0, which readFrom treats as required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLocUserInfo extends JceStruct {

	public TLocUserInfo() {
	}

	public String nickName = "";

	public TLocUserInfo(String nickName) {
		this.nickName = nickName;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(nickName, 0);
	}

	public void readFrom(JceInputStream _is) {
		nickName = _is.readString(0, true);
	}
}
