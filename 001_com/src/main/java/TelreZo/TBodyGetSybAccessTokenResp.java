package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetSybAccessTokenResp extends JceStruct {

	static byte[] cache_accessToken;

	public long sybId = 0L;

	public byte[] accessToken = null;

	public int sybAccessTokenType = 0;

	public boolean isNewUser = false;

	public TBodyGetSybAccessTokenResp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(sybId, 0);
		if (accessToken != null) {
			_os.write(accessToken, 1);
		}
		_os.write(sybAccessTokenType, 2);
		_os.write(isNewUser, 3);
	}

	public void readFrom(JceInputStream _is) {
		sybId = _is.read(sybId, 0, false);
		if (cache_accessToken == null) {
			cache_accessToken = new byte[1];
		}
		accessToken = (byte[]) _is.read(cache_accessToken, 1, false);
		sybAccessTokenType = _is.read(sybAccessTokenType, 2, false);
		isNewUser = _is.read(isNewUser, 3, false);
	}
}
