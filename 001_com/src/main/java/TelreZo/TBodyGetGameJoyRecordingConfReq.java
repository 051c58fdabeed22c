package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGameJoyRecordingConfReq extends JceStruct {

	public int version = 0;

	public int enc = 0;

	public String gamePkgName = "";

	public String gameVersion = "";

	public long pluginId = 0L;

	public String srpVersion = "";

	public String display = "";

	public TBodyGetGameJoyRecordingConfReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(version, 0);
		_os.write(enc, 1);
		if (gamePkgName != null) {
			_os.write(gamePkgName, 2);
		}
		if (gameVersion != null) {
			_os.write(gameVersion, 3);
		}
		_os.write(pluginId, 4);
		if (srpVersion != null) {
			_os.write(srpVersion, 5);
		}
		if (display != null) {
			_os.write(display, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		version = _is.read(version, 0, false);
		enc = _is.read(enc, 1, false);
		gamePkgName = _is.readString(2, false);
		gameVersion = _is.readString(3, false);
		pluginId = _is.read(pluginId, 4, false);
		srpVersion = _is.readString(5, false);
		display = _is.readString(6, false);
	}
}
