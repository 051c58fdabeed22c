package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetUserVideoListReq extends JceStruct {

	public long uid = 0L;

	public int index = 0;

	public int count = 0;

	public long timeStamp = 0L;

	public TBodyGetUserVideoListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		_os.write(index, 1);
		_os.write(count, 2);
		_os.write(timeStamp, 3);
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
		index = _is.read(index, 1, false);
		count = _is.read(count, 2, false);
		timeStamp = _is.read(timeStamp, 3, false);
	}
}
