package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGainFreeItemReq extends JceStruct {

	public int iItemId = 0;

	public int iGainId = 0;

	public TBodyGainFreeItemReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iItemId, 0);
		_os.write(iGainId, 1);
	}

	public void readFrom(JceInputStream _is) {
		iItemId = _is.read(iItemId, 0, false);
		iGainId = _is.read(iGainId, 1, false);
	}
}
