package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TWeChatLoginInfo extends JceStruct {

	static byte[] cache_accessToken;

	public byte[] accessToken = null;

	public String openId = "";

	public TWeChatLoginInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (accessToken != null) {
			_os.write(accessToken, 0);
		}
		if (openId != null) {
			_os.write(openId, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_accessToken == null) {
			cache_accessToken = new byte[1];
		}
		accessToken = (byte[]) _is.read(cache_accessToken, 0, false);
		openId = _is.readString(1, false);
	}
}
