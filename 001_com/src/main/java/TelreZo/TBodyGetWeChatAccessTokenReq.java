package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetWeChatAccessTokenReq extends JceStruct {

	public String code = "";

	public TBodyGetWeChatAccessTokenReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (code != null) {
			_os.write(code, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		code = _is.readString(0, false);
	}
}
