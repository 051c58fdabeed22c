package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyHasRedPointResp extends JceStruct {

	public boolean hasPoint = false;

	public TBodyHasRedPointResp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(hasPoint, 0);
	}

	public void readFrom(JceInputStream _is) {
		hasPoint = _is.read(hasPoint, 0, false);
	}
}
