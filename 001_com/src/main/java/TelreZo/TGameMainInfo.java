package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TGameMainInfo extends JceStruct {

	public long lGameId = 0L;

	public String sGameName = "";

	public String sIconUrl = "";

	public String sPlayerName = "";

	public TGameMainInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lGameId, 0);
		if (sGameName != null) {
			_os.write(sGameName, 1);
		}
		if (sIconUrl != null) {
			_os.write(sIconUrl, 2);
		}
		if (sPlayerName != null) {
			_os.write(sPlayerName, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		lGameId = _is.read(lGameId, 0, false);
		sGameName = _is.readString(1, false);
		sIconUrl = _is.readString(2, false);
		sPlayerName = _is.readString(3, false);
	}
}
