package GameLogic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGameListReq extends JceStruct {

	public long llUin = 0L;

	public int iPlat = 0;

	public int iStartIndex = 0;

	public int iBatchNumber = 0;

	public int iSubListType = 0;

	public int iListType = 0;

	public TGetGameListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(llUin, 0);
		_os.write(iPlat, 1);
		_os.write(iStartIndex, 2);
		_os.write(iBatchNumber, 3);
		_os.write(iSubListType, 4);
		_os.write(iListType, 5);
	}

	public void readFrom(JceInputStream _is) {
		llUin = _is.read(llUin, 0, false);
		iPlat = _is.read(iPlat, 1, false);
		iStartIndex = _is.read(iStartIndex, 2, false);
		iBatchNumber = _is.read(iBatchNumber, 3, false);
		iSubListType = _is.read(iSubListType, 4, false);
		iListType = _is.read(iListType, 5, false);
	}
}
