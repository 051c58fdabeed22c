package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TGamePindaoItem extends JceStruct {

	public long lGameId = 0L;

	public String sGameName = "";

	public String sIcon = "";

	public int iPindaoCount = 0;

	public TGamePindaoItem() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lGameId, 0);
		if (sGameName != null) {
			_os.write(sGameName, 1);
		}
		if (sIcon != null) {
			_os.write(sIcon, 2);
		}
		_os.write(iPindaoCount, 3);
	}

	public void readFrom(JceInputStream _is) {
		lGameId = _is.read(lGameId, 0, false);
		sGameName = _is.readString(1, false);
		sIcon = _is.readString(2, false);
		iPindaoCount = _is.read(iPindaoCount, 3, false);
	}
}
