package CommLogic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGameBibleInfo extends JceStruct {

	public String apkUrl = "";

	public String apkMD5 = "";

	public TGameBibleInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (apkUrl != null) {
			_os.write(apkUrl, 0);
		}
		if (apkMD5 != null) {
			_os.write(apkMD5, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		apkUrl = _is.readString(0, false);
		apkMD5 = _is.readString(1, false);
	}
}
