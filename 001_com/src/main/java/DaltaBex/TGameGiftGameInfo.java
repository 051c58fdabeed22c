/*
 * Carries a game's id, name, icon picture URL and app name as a Jce struct. writeTo writes the
 * fields under tags 0 to 3, and readFrom reads them back under the same tags.
 */
package DaltaBex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameGiftGameInfo extends JceStruct {
	public long gameId;

	public String name;

	public String iconPicUrl;

	public String appAndApkName;

	public TGameGiftGameInfo() {
		gameId = 0L;
		name = "";
		iconPicUrl = "";
		appAndApkName = "";
	}

	public TGameGiftGameInfo(long gameId, String name, String iconPicUrl,
			String appAndApkName) {
		this.gameId = 0L;
		this.name = "";
		this.iconPicUrl = "";
		this.appAndApkName = "";
		this.gameId = gameId;
		this.name = name;
		this.iconPicUrl = iconPicUrl;
		this.appAndApkName = appAndApkName;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		_os.write(name, 1);
		_os.write(iconPicUrl, 2);
		_os.write(appAndApkName, 3);
	}

	public void readFrom(JceInputStream _is) {
		// All four reads pass true, so a stream that lacks any of tags 0 to 3 fails to decode
		// rather than keeping the defaults.
		gameId = _is.read(gameId, 0, true);
		name = _is.readString(1, true);
		iconPicUrl = _is.readString(2, true);
		appAndApkName = _is.readString(3, true);
	}
}
