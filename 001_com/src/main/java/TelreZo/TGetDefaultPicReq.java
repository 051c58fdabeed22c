package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetDefaultPicReq extends JceStruct {

	public long uid = 0L;

	public TGetDefaultPicReq() {
	}

	public TGetDefaultPicReq(long uid) {
		this.uid = uid;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
	}
}
