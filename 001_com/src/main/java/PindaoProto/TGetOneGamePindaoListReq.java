package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TGetOneGamePindaoListReq extends JceStruct {

	public long lGameId = 0L;

	public int iStartIndex = 0;

	public int iBatchNum = 0;

	public int iOrderType = 0;

	public TGetOneGamePindaoListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lGameId, 0);
		_os.write(iStartIndex, 1);
		_os.write(iBatchNum, 2);
		_os.write(iOrderType, 3);
	}

	public void readFrom(JceInputStream _is) {
		lGameId = _is.read(lGameId, 0, false);
		iStartIndex = _is.read(iStartIndex, 1, false);
		iBatchNum = _is.read(iBatchNum, 2, false);
		iOrderType = _is.read(iOrderType, 3, false);
	}
}
