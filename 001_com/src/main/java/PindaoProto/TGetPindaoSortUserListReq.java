package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoSortUserListReq extends JceStruct {

	public long lPindaoId = 0L;

	public int iStartIndex = 0;

	public int iPageSize = 0;

	public int iSortType = 0;

	public TGetPindaoSortUserListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lPindaoId, 0);
		_os.write(iStartIndex, 1);
		_os.write(iPageSize, 2);
		_os.write(iSortType, 3);
	}

	public void readFrom(JceInputStream _is) {
		lPindaoId = _is.read(lPindaoId, 0, false);
		iStartIndex = _is.read(iStartIndex, 1, false);
		iPageSize = _is.read(iPageSize, 2, false);
		iSortType = _is.read(iSortType, 3, false);
	}
}
