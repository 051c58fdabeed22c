/*
 * Bundles a video struct with the posting user's id, nickname, face string, game package and game
 * name, and a user flag, at tags 0 to 6. The video, id, nickname and face are always written and
 * required on read. The two game strings are optional and skipped when null. The flag is always
 * written but optional on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPopVideoInfo extends JceStruct {

	/**
	 * Created on first decode and shared by every instance, this template tells the stream to
	 * decode a video struct at tag 0.
	 */
	static TVideoBaseInfo cache_videoInfo;
	public TPopVideoInfo() {
	}

	public TVideoBaseInfo videoInfo = null;
	public long uid = 0;

	public String userNick = "";

	public String userFace = "";

	public String gamePkgName = "";
	public String gameName = "";
	public int userVFlag = 0;

	public TPopVideoInfo(TVideoBaseInfo videoInfo, long uid, String userNick, String userFace, String gamePkgName,
			String gameName, int userVFlag) {
		this.videoInfo = videoInfo;
		this.uid = uid;
		this.userNick = userNick;
		this.userFace = userFace;
		this.gamePkgName = gamePkgName;
		this.gameName = gameName;
		this.userVFlag = userVFlag;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(videoInfo, 0);
		_os.write(uid, 1);
		_os.write(userNick, 2);
		_os.write(userFace, 3);
		if (null != gamePkgName) {
			_os.write(gamePkgName, 4);
		}
		if (null != gameName) {
			_os.write(gameName, 5);
		}
		_os.write(userVFlag, 6);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_videoInfo == null) {
			cache_videoInfo = new TVideoBaseInfo();
		}
		videoInfo = (TVideoBaseInfo) _is.read(cache_videoInfo, 0, true);
		uid = _is.read(uid, 1, true);
		userNick = _is.readString(2, true);
		userFace = _is.readString(3, true);
		gamePkgName = _is.readString(4, false);
		gameName = _is.readString(5, false);
		userVFlag = _is.read(userVFlag, 6, false);
	}
}
