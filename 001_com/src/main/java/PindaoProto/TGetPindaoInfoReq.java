package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoInfoReq extends JceStruct {

	public long pindaoId = 0L;

	public TGetPindaoInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pindaoId, 0);
	}

	public void readFrom(JceInputStream _is) {
		pindaoId = _is.read(pindaoId, 0, false);
	}
}
