package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TQQLoginInfo extends JceStruct {

	static byte[] cache_sign;
	static byte[] cache_encData;

	public long qqUin = 0L;

	public byte[] sign = null;

	public byte[] encData = null;

	public TQQLoginInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(qqUin, 0);
		if (sign != null) {
			_os.write(sign, 1);
		}
		if (encData != null) {
			_os.write(encData, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		qqUin = _is.read(qqUin, 0, false);
		if (cache_sign == null) {
			cache_sign = new byte[1];
		}
		sign = (byte[]) _is.read(cache_sign, 1, false);
		if (cache_encData == null) {
			cache_encData = new byte[1];
		}
		encData = (byte[]) _is.read(cache_encData, 2, false);
	}
}
