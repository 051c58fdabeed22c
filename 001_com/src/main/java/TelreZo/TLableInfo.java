package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TLableInfo extends JceStruct {

	public String lableName = "";

	public TLableInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (lableName != null) {
			_os.write(lableName, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		lableName = _is.readString(0, false);
	}
}
