package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGameDisplayInfo extends JceStruct {

	public String sPicIconName = "";

	public String sCustomDesc = "";

	public TGameDisplayInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sPicIconName != null) {
			_os.write(sPicIconName, 0);
		}
		if (sCustomDesc != null) {
			_os.write(sCustomDesc, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		sPicIconName = _is.readString(0, false);
		sCustomDesc = _is.readString(1, false);
	}
}
