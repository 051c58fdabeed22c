package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TPkgDownInfo extends JceStruct {

	public long pkgSize = 0L;

	public String pkgHash = "";

	public String downUrl = "";

	public TPkgDownInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pkgSize, 0);
		if (pkgHash != null) {
			_os.write(pkgHash, 1);
		}
		if (downUrl != null) {
			_os.write(downUrl, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		pkgSize = _is.read(pkgSize, 0, false);
		pkgHash = _is.readString(1, false);
		downUrl = _is.readString(2, false);
	}
}
