package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyHasRedPointReq extends JceStruct {

	public long lastViewTime = 0L;

	public TBodyHasRedPointReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lastViewTime, 0);
	}

	public void readFrom(JceInputStream _is) {
		lastViewTime = _is.read(lastViewTime, 0, false);
	}
}
