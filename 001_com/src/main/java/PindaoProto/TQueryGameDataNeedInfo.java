package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 8, in the order of the fields below; every tag is optional on read.
 */
public final class TQueryGameDataNeedInfo extends JceStruct {

	public long gameId = 0L;

	public long areaId = 0L;

	public long roleId = 0L;

	public long roleType = 0L;

	public String gameAppId = "";

	public String gameUserOpenId = "";

	public int contentType = 0;

	public int gameDataType = 0;

	public int platId = 0;

	public TQueryGameDataNeedInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		_os.write(areaId, 1);
		_os.write(roleId, 2);
		_os.write(roleType, 3);
		if (gameAppId != null) {
			_os.write(gameAppId, 4);
		}
		if (gameUserOpenId != null) {
			_os.write(gameUserOpenId, 5);
		}
		_os.write(contentType, 6);
		_os.write(gameDataType, 7);
		_os.write(platId, 8);
	}

	public void readFrom(JceInputStream _is) {
		gameId = _is.read(gameId, 0, false);
		areaId = _is.read(areaId, 1, false);
		roleId = _is.read(roleId, 2, false);
		roleType = _is.read(roleType, 3, false);
		gameAppId = _is.readString(4, false);
		gameUserOpenId = _is.readString(5, false);
		contentType = _is.read(contentType, 6, false);
		gameDataType = _is.read(gameDataType, 7, false);
		platId = _is.read(platId, 8, false);
	}
}
