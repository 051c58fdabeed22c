package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TRecentPlayGameInfo extends JceStruct {

	public long gameId = 0L;

	public String gameName = "";

	public String gameIcon = "";

	public long recentPlayTime = 0L;

	public int giftNum = 0;

	public int giftGetNum = 0;

	public int signFlag = 0;

	public TRecentPlayGameInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		if (gameName != null) {
			_os.write(gameName, 1);
		}
		if (gameIcon != null) {
			_os.write(gameIcon, 2);
		}
		_os.write(recentPlayTime, 3);
		_os.write(giftNum, 4);
		_os.write(giftGetNum, 5);
		_os.write(signFlag, 6);
	}

	public void readFrom(JceInputStream _is) {
		gameId = _is.read(gameId, 0, false);
		gameName = _is.readString(1, false);
		gameIcon = _is.readString(2, false);
		recentPlayTime = _is.read(recentPlayTime, 3, false);
		giftNum = _is.read(giftNum, 4, false);
		giftGetNum = _is.read(giftGetNum, 5, false);
		signFlag = _is.read(signFlag, 6, false);
	}
}
