/*
 * Requests a resource by game id (a long at tag 0), resource id (tag 1) and version (tag 2); all
 * three are written unconditionally and required on read, so the struct has no optional fields.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMimeReqData extends JceStruct {

	public TMimeReqData() {
	}

	public long gameId = 0;
	public int mimeId = 0;
	public int version = 0;

	public TMimeReqData(long gameId, int mimeId, int version) {
		this.gameId = gameId;
		this.mimeId = mimeId;
		this.version = version;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		_os.write(mimeId, 1);
		_os.write(version, 2);
	}

	public void readFrom(JceInputStream _is) {
		gameId = _is.read(gameId, 0, true);
		mimeId = _is.read(mimeId, 1, true);
		version = _is.read(version, 2, true);
	}
}
