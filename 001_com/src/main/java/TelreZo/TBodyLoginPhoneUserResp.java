package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Decodes a phone login reply: a token type int at tag 0, accessToken bytes at tag 1 and sybId at
 * tag 2. Tags 0 and 1 are required.
 */
public final class TBodyLoginPhoneUserResp extends JceStruct {

	public int sybAccessTokenType = 0;
	public byte[] accessToken = null;
	public long sybId = 0;

	public TBodyLoginPhoneUserResp() {
	}

	public TBodyLoginPhoneUserResp(int sybAccessTokenType, byte[] accessToken,
			long sybId) {
		this.sybAccessTokenType = sybAccessTokenType;
		this.accessToken = accessToken;
		this.sybId = sybId;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.sybAccessTokenType, 0);
		_os.write(this.accessToken, 1);
		_os.write(this.sybId, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.sybAccessTokenType = _is.read(this.sybAccessTokenType, 0, true);
		// A shared one-byte prototype array tells read to return a byte array for tag 1. It is
		// created on the first decode only.
		if (null == accessTokenCache) {
			accessTokenCache = new byte[1];
			accessTokenCache[0] = 0;
		}
		this.accessToken = (byte[]) _is.read(accessTokenCache, 1, true);
		// sybId is optional. If tag 2 is missing, the current value is kept, which is 0 on a fresh
		// object.
		this.sybId = _is.read(this.sybId, 2, false);
	}

	static byte[] accessTokenCache;
}
