package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 9, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyPayGiftReq extends JceStruct {

	public long lAnchorSybId = 0L;

	public int iRoomId = 0;

	public int iType = 0;

	public int iGiftId = 0;

	public int iGiftNum = 0;

	public int iRoomType = 0;

	public String sOpenId = "";

	public String sOpenKey = "";

	public String sPlatform = "";

	public long lGameId = 0L;

	public TBodyPayGiftReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lAnchorSybId, 0);
		_os.write(iRoomId, 1);
		_os.write(iType, 2);
		_os.write(iGiftId, 3);
		_os.write(iGiftNum, 4);
		_os.write(iRoomType, 5);
		if (sOpenId != null) {
			_os.write(sOpenId, 6);
		}
		if (sOpenKey != null) {
			_os.write(sOpenKey, 7);
		}
		if (sPlatform != null) {
			_os.write(sPlatform, 8);
		}
		_os.write(lGameId, 9);
	}

	public void readFrom(JceInputStream _is) {
		lAnchorSybId = _is.read(lAnchorSybId, 0, false);
		iRoomId = _is.read(iRoomId, 1, false);
		iType = _is.read(iType, 2, false);
		iGiftId = _is.read(iGiftId, 3, false);
		iGiftNum = _is.read(iGiftNum, 4, false);
		iRoomType = _is.read(iRoomType, 5, false);
		sOpenId = _is.readString(6, false);
		sOpenKey = _is.readString(7, false);
		sPlatform = _is.readString(8, false);
		lGameId = _is.read(lGameId, 9, false);
	}
}
