package GameLogic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TScanGameItem extends JceStruct {

	public String sIconUrl = "";

	public String sGameName = "";

	public long iGameId = 0L;

	public int iGiftNum = 0;

	public int iActNum = 0;

	public String sTotalValue = "";

	public TScanGameItem() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sIconUrl != null) {
			_os.write(sIconUrl, 0);
		}
		if (sGameName != null) {
			_os.write(sGameName, 1);
		}
		_os.write(iGameId, 2);
		_os.write(iGiftNum, 3);
		_os.write(iActNum, 4);
		if (sTotalValue != null) {
			_os.write(sTotalValue, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		sIconUrl = _is.readString(0, false);
		sGameName = _is.readString(1, false);
		iGameId = _is.read(iGameId, 2, false);
		iGiftNum = _is.read(iGiftNum, 3, false);
		iActNum = _is.read(iActNum, 4, false);
		sTotalValue = _is.readString(5, false);
	}
}
