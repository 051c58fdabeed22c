package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGameExtendInfo extends JceStruct {

	public String gamePkgName = "";

	public int pluginShowType = 0;

	public TGameExtendInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gamePkgName != null) {
			_os.write(gamePkgName, 0);
		}
		_os.write(pluginShowType, 1);
	}

	public void readFrom(JceInputStream _is) {
		gamePkgName = _is.readString(0, false);
		pluginShowType = _is.read(pluginShowType, 1, false);
	}
}
