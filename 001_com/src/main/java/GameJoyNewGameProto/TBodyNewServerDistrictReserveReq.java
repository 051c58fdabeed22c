package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyNewServerDistrictReserveReq extends JceStruct {

	public long newServerDistrictId = 0L;

	public TBodyNewServerDistrictReserveReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(newServerDistrictId, 0);
	}

	public void readFrom(JceInputStream _is) {
		newServerDistrictId = _is.read(newServerDistrictId, 0, false);
	}
}
