package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class PindaoUserInfo extends JceStruct {

	static TelreZo.TUserInfo cache_userInfo;
	static ArrayList<String> cache_medal;

	public TelreZo.TUserInfo userInfo = null;

	public int level = 0;

	public String gameAreaInfo = "";

	public ArrayList<String> medal = null;

	public boolean isPindaoManager = false;

	public PindaoUserInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfo != null) {
			_os.write(userInfo, 0);
		}
		_os.write(level, 1);
		if (gameAreaInfo != null) {
			_os.write(gameAreaInfo, 2);
		}
		if (medal != null) {
			_os.write(medal, 3);
		}
		_os.write(isPindaoManager, 4);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfo == null) {
			cache_userInfo = new TelreZo.TUserInfo();
		}
		userInfo = (TelreZo.TUserInfo) _is.read(cache_userInfo, 0, false);
		level = _is.read(level, 1, false);
		gameAreaInfo = _is.readString(2, false);
		if (cache_medal == null) {
			cache_medal = new ArrayList<String>();
			cache_medal.add("");
		}
		medal = (ArrayList<String>) _is.read(cache_medal, 3, false);
		isPindaoManager = _is.read(isPindaoManager, 4, false);
	}
}
