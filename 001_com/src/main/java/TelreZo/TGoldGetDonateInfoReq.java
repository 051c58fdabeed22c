package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGoldGetDonateInfoReq extends JceStruct {

	public long uid = 0L;

	public long groupid = 0L;

	public TGoldGetDonateInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		_os.write(groupid, 1);
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
		groupid = _is.read(groupid, 1, false);
	}
}
