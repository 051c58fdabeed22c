package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGameApkInfo extends JceStruct {

	public String sPackageName = "";

	public long lPkgSize = 0L;

	public TGameApkInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sPackageName != null) {
			_os.write(sPackageName, 0);
		}
		_os.write(lPkgSize, 1);
	}

	public void readFrom(JceInputStream _is) {
		sPackageName = _is.readString(0, false);
		lPkgSize = _is.read(lPkgSize, 1, false);
	}
}
