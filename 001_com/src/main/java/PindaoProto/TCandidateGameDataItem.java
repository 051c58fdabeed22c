package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TCandidateGameDataItem extends JceStruct {

	public int lGameId = 0;

	public String sGameName = "";

	public String sGameIcon = "";

	public int iGameType = 0;

	public TCandidateGameDataItem() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lGameId, 0);
		if (sGameName != null) {
			_os.write(sGameName, 1);
		}
		if (sGameIcon != null) {
			_os.write(sGameIcon, 2);
		}
		_os.write(iGameType, 3);
	}

	public void readFrom(JceInputStream _is) {
		lGameId = _is.read(lGameId, 0, false);
		sGameName = _is.readString(1, false);
		sGameIcon = _is.readString(2, false);
		iGameType = _is.read(iGameType, 3, false);
	}
}
