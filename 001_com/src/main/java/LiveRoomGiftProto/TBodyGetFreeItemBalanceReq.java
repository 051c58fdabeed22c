package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetFreeItemBalanceReq extends JceStruct {

	public int iItemId = 0;

	public TBodyGetFreeItemBalanceReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iItemId, 0);
	}

	public void readFrom(JceInputStream _is) {
		iItemId = _is.read(iItemId, 0, false);
	}
}
