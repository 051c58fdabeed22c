package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyConsumeFreeItemReq extends JceStruct {

	public int iItemId = 0;

	public int iItemNum = 0;

	public int iRoomId = 0;

	public int iSubRoomId = 0;

	public long lAnchorSybId = 0L;

	public int iRoomType = 0;

	public TBodyConsumeFreeItemReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iItemId, 0);
		_os.write(iItemNum, 1);
		_os.write(iRoomId, 2);
		_os.write(iSubRoomId, 3);
		_os.write(lAnchorSybId, 4);
		_os.write(iRoomType, 5);
	}

	public void readFrom(JceInputStream _is) {
		iItemId = _is.read(iItemId, 0, false);
		iItemNum = _is.read(iItemNum, 1, false);
		iRoomId = _is.read(iRoomId, 2, false);
		iSubRoomId = _is.read(iSubRoomId, 3, false);
		lAnchorSybId = _is.read(lAnchorSybId, 4, false);
		iRoomType = _is.read(iRoomType, 5, false);
	}
}
