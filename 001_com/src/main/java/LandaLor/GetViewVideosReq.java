package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class GetViewVideosReq extends JceStruct {

	public long uid = 0L;

	public int num = 0;

	public GetViewVideosReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		_os.write(num, 1);
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
		num = _is.read(num, 1, false);
	}
}
