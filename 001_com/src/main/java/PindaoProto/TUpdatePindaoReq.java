package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TUpdatePindaoReq extends JceStruct {

	public long lPindaoId = 0L;

	public String sSubtract = "";

	public TUpdatePindaoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lPindaoId, 0);
		if (sSubtract != null) {
			_os.write(sSubtract, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		lPindaoId = _is.read(lPindaoId, 0, false);
		sSubtract = _is.readString(1, false);
	}
}
