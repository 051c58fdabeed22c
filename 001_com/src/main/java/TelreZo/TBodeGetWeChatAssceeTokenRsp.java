package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TBodeGetWeChatAssceeTokenRsp extends JceStruct {

	public String access_token = "";

	public int expires_in = 0;

	public String openid = "";

	public String scope = "";

	public String refresh_token = "";

	public TBodeGetWeChatAssceeTokenRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (access_token != null) {
			_os.write(access_token, 0);
		}
		_os.write(expires_in, 1);
		if (openid != null) {
			_os.write(openid, 2);
		}
		if (scope != null) {
			_os.write(scope, 3);
		}
		if (refresh_token != null) {
			_os.write(refresh_token, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		access_token = _is.readString(0, false);
		expires_in = _is.read(expires_in, 1, false);
		openid = _is.readString(2, false);
		scope = _is.readString(3, false);
		refresh_token = _is.readString(4, false);
	}
}
