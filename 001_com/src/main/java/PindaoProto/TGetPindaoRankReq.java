package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoRankReq extends JceStruct {

	public int iStartIndex = 0;

	public long lPindaoId = 0L;

	public int iPageSize = 0;

	public TGetPindaoRankReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStartIndex, 0);
		_os.write(lPindaoId, 1);
		_os.write(iPageSize, 2);
	}

	public void readFrom(JceInputStream _is) {
		iStartIndex = _is.read(iStartIndex, 0, false);
		lPindaoId = _is.read(lPindaoId, 1, false);
		iPageSize = _is.read(iPageSize, 2, false);
	}
}
