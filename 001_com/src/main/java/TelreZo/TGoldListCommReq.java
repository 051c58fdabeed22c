package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGoldListCommReq extends JceStruct {

	public long groupid = 0L;

	public int iBatchNumber = 0;

	public int iStartIndex = 0;

	public TGoldListCommReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(groupid, 0);
		_os.write(iBatchNumber, 1);
		_os.write(iStartIndex, 2);
	}

	public void readFrom(JceInputStream _is) {
		groupid = _is.read(groupid, 0, false);
		iBatchNumber = _is.read(iBatchNumber, 1, false);
		iStartIndex = _is.read(iStartIndex, 2, false);
	}
}
