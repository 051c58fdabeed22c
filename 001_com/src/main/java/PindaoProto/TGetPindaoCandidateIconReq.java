package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoCandidateIconReq extends JceStruct {

	public int iType = 0;

	public long lGameId = 0L;

	public TGetPindaoCandidateIconReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iType, 0);
		_os.write(lGameId, 1);
	}

	public void readFrom(JceInputStream _is) {
		iType = _is.read(iType, 0, false);
		lGameId = _is.read(lGameId, 1, false);
	}
}
