package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 8, in the order of the fields below; every tag is optional on read.
 */
public final class ViewVideoInfo extends JceStruct {

	static TelreZo.TUserInfo cache_stUser;
	static TJumpActionInfo cache_stContentJumpActionInfo;
	static TJumpActionInfo cache_stGameJumpActionInfo;

	public String game_name = "";

	public int game_id = 0;

	public TelreZo.TUserInfo stUser = null;

	public String title = "";

	public int video_views = 0;

	public String url = "";

	public TJumpActionInfo stContentJumpActionInfo = null;

	public TJumpActionInfo stGameJumpActionInfo = null;

	public int upload_time = 0;

	public ViewVideoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (game_name != null) {
			_os.write(game_name, 0);
		}
		_os.write(game_id, 1);
		if (stUser != null) {
			_os.write(stUser, 2);
		}
		if (title != null) {
			_os.write(title, 3);
		}
		_os.write(video_views, 4);
		if (url != null) {
			_os.write(url, 5);
		}
		if (stContentJumpActionInfo != null) {
			_os.write(stContentJumpActionInfo, 6);
		}
		if (stGameJumpActionInfo != null) {
			_os.write(stGameJumpActionInfo, 7);
		}
		_os.write(upload_time, 8);
	}

	public void readFrom(JceInputStream _is) {
		game_name = _is.readString(0, false);
		game_id = _is.read(game_id, 1, false);
		if (cache_stUser == null) {
			cache_stUser = new TelreZo.TUserInfo();
		}
		stUser = (TelreZo.TUserInfo) _is.read(cache_stUser, 2, false);
		title = _is.readString(3, false);
		video_views = _is.read(video_views, 4, false);
		url = _is.readString(5, false);
		if (cache_stContentJumpActionInfo == null) {
			cache_stContentJumpActionInfo = new TJumpActionInfo();
		}
		stContentJumpActionInfo = (TJumpActionInfo) _is.read(cache_stContentJumpActionInfo, 6, false);
		if (cache_stGameJumpActionInfo == null) {
			cache_stGameJumpActionInfo = new TJumpActionInfo();
		}
		stGameJumpActionInfo = (TJumpActionInfo) _is.read(cache_stGameJumpActionInfo, 7, false);
		upload_time = _is.read(upload_time, 8, false);
	}
}
