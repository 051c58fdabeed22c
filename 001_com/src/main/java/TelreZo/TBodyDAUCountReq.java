package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyDAUCountReq extends JceStruct {

	public int startType = 0;

	public String startSchemaURL = "";

	public TBodyDAUCountReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(startType, 0);
		if (startSchemaURL != null) {
			_os.write(startSchemaURL, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		startType = _is.read(startType, 0, false);
		startSchemaURL = _is.readString(1, false);
	}
}
