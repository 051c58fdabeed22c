package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetMixedPindaoReq extends JceStruct {

	public int index = 0;

	public int reqNum = 0;

	public TGetMixedPindaoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(index, 0);
		_os.write(reqNum, 1);
	}

	public void readFrom(JceInputStream _is) {
		index = _is.read(index, 0, false);
		reqNum = _is.read(reqNum, 1, false);
	}
}
