package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyConsumeFreeItemResp extends JceStruct {

	public int iRet = 0;

	public int iBalance = 0;

	public TBodyConsumeFreeItemResp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iRet, 0);
		_os.write(iBalance, 1);
	}

	public void readFrom(JceInputStream _is) {
		iRet = _is.read(iRet, 0, false);
		iBalance = _is.read(iBalance, 1, false);
	}
}
