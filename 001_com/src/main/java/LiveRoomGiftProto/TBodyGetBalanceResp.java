package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetBalanceResp extends JceStruct {

	public int iResult = 0;

	public long iBalance = 0L;

	public TBodyGetBalanceResp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iResult, 0);
		_os.write(iBalance, 1);
	}

	public void readFrom(JceInputStream _is) {
		iResult = _is.read(iResult, 0, false);
		iBalance = _is.read(iBalance, 1, false);
	}
}
