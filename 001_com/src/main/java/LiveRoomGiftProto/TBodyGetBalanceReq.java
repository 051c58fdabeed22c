package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetBalanceReq extends JceStruct {

	public String sOpenId = "";

	public String sOpenKey = "";

	public String sPlatform = "";

	public TBodyGetBalanceReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sOpenId != null) {
			_os.write(sOpenId, 0);
		}
		if (sOpenKey != null) {
			_os.write(sOpenKey, 1);
		}
		if (sPlatform != null) {
			_os.write(sPlatform, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		sOpenId = _is.readString(0, false);
		sOpenKey = _is.readString(1, false);
		sPlatform = _is.readString(2, false);
	}
}
