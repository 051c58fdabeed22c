package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGoldGetCurNumReq extends JceStruct {

	public long accountId = 0L;

	public int accountType = 0;

	public TGoldGetCurNumReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(accountId, 0);
		_os.write(accountType, 1);
	}

	public void readFrom(JceInputStream _is) {
		accountId = _is.read(accountId, 0, false);
		accountType = _is.read(accountType, 1, false);
	}
}
