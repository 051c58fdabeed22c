/*
 * Encodes a phone login request: phoneNumber at tag 0, the raw pwd bytes at tag 1 and zoneNumber
 * at tag 2. Only zoneNumber is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyLoginPhoneUserReq extends JceStruct {

	public String phoneNumber = "";
	public byte[] pwd = null;
	public String zoneNumber = "";

	public TBodyLoginPhoneUserReq() {
	}

	public TBodyLoginPhoneUserReq(String phoneNumber, byte[] pwd,
			String zoneNumber) {
		this.phoneNumber = phoneNumber;
		this.pwd = pwd;
		this.zoneNumber = zoneNumber;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.phoneNumber, 0);
		_os.write(this.pwd, 1);
		// zoneNumber is written only when non-null, and readFrom treats tag 2 as optional to
		// match.
		if (null != this.zoneNumber) {
			_os.write(this.zoneNumber, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.phoneNumber = _is.readString(0, true);
		// The one-byte static array acts as a prototype, so read knows to decode tag 1 as a byte
		// array. It is built once and shared.
		if (null == pwdCache) {
			pwdCache = new byte[1];
			pwdCache[0] = 0;
		}
		this.pwd = (byte[]) _is.read(pwdCache, 1, true);
		this.zoneNumber = _is.readString(2, false);
	}

	static byte[] pwdCache;
}
