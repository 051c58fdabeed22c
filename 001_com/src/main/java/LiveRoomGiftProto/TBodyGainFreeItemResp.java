package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGainFreeItemResp extends JceStruct {

	public int iBalance = 0;

	public int iRet = 0;

	public TBodyGainFreeItemResp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iBalance, 0);
		_os.write(iRet, 1);
	}

	public void readFrom(JceInputStream _is) {
		iBalance = _is.read(iBalance, 0, false);
		iRet = _is.read(iRet, 1, false);
	}
}
