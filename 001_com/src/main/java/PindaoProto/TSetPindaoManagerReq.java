package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TSetPindaoManagerReq extends JceStruct {

	public long pindaoId = 0L;

	public long sybId = 0L;

	public int type = 0;

	public TSetPindaoManagerReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pindaoId, 0);
		_os.write(sybId, 1);
		_os.write(type, 2);
	}

	public void readFrom(JceInputStream _is) {
		pindaoId = _is.read(pindaoId, 0, false);
		sybId = _is.read(sybId, 1, false);
		type = _is.read(type, 2, false);
	}
}
