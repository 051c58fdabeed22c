/*
 * Carries an opaque byte payload at tag 0 plus a short type code at tag 1; the payload is required
 * when decoding and the type is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLocationInfo extends JceStruct {

	static byte[] cache_lbsData;
	public TLocationInfo() {
	}

	public byte[] lbsData = null;
	public short lbsDataType = 0;

	public TLocationInfo(byte[] lbsData, short lbsDataType) {
		this.lbsData = lbsData;
		this.lbsDataType = lbsDataType;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lbsData, 0);
		_os.write(lbsDataType, 1);
	}

	public void readFrom(JceInputStream _is) {
		// A one-byte array is built once and shared by every decode; it serves as the template
		// that tells the stream to decode a byte array at tag 0.
		if (cache_lbsData == null) {
			cache_lbsData = (byte[]) new byte[1];
			((byte[]) cache_lbsData)[0] = 0;
		}
		lbsData = (byte[]) _is.read(cache_lbsData, 0, true);
		this.lbsDataType = _is.read(this.lbsDataType, 1, false);
	}
}
