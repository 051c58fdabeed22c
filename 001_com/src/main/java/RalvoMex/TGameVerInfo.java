package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGameVerInfo extends JceStruct {

	public String gamePkgName = "";

	public int versionCode = 0;

	public String versionName = "";

	public TGameVerInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gamePkgName != null) {
			_os.write(gamePkgName, 0);
		}
		_os.write(versionCode, 1);
		if (versionName != null) {
			_os.write(versionName, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		gamePkgName = _is.readString(0, false);
		versionCode = _is.read(versionCode, 1, false);
		versionName = _is.readString(2, false);
	}
}
