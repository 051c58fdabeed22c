package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetUserCenterDynamicReq extends JceStruct {

	public long dstSybId = 0L;

	public int startIndex = 0;

	public TBodyGetUserCenterDynamicReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(dstSybId, 0);
		_os.write(startIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		dstSybId = _is.read(dstSybId, 0, false);
		startIndex = _is.read(startIndex, 1, false);
	}
}
