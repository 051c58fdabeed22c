package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyRefreshWeChatAccessTokenReq extends JceStruct {

	public String refresh_token = "";

	public TBodyRefreshWeChatAccessTokenReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (refresh_token != null) {
			_os.write(refresh_token, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		refresh_token = _is.readString(0, false);
	}
}
