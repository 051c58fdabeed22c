package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGoldDonateReq extends JceStruct {

	public int iDonateAmount = 0;

	public long uid = 0L;

	public long groupid = 0L;

	public TGoldDonateReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iDonateAmount, 0);
		_os.write(uid, 1);
		_os.write(groupid, 2);
	}

	public void readFrom(JceInputStream _is) {
		iDonateAmount = _is.read(iDonateAmount, 0, false);
		uid = _is.read(uid, 1, false);
		groupid = _is.read(groupid, 2, false);
	}
}
