package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 7, in the order of the fields below; every tag is optional on read.
 */
public final class TPkgVideoList extends JceStruct {

	static ArrayList<TVideoBaseInfo> cache_videoBaseInfos;
	static Map<String, String> cache_gameCenterVideoPlayUrl;

	public String runPkgName = "";

	public int total = 0;

	public ArrayList<TVideoBaseInfo> videoBaseInfos = null;

	public String gameName = "";

	public int videoSource = 0;

	public Map<String, String> gameCenterVideoPlayUrl = null;

	public String gameCenterGameVideoUrl = "";

	public long gameId = 0L;

	public TPkgVideoList() {
	}

	public void writeTo(JceOutputStream _os) {
		if (runPkgName != null) {
			_os.write(runPkgName, 0);
		}
		_os.write(total, 1);
		if (videoBaseInfos != null) {
			_os.write(videoBaseInfos, 2);
		}
		if (gameName != null) {
			_os.write(gameName, 3);
		}
		_os.write(videoSource, 4);
		if (gameCenterVideoPlayUrl != null) {
			_os.write(gameCenterVideoPlayUrl, 5);
		}
		if (gameCenterGameVideoUrl != null) {
			_os.write(gameCenterGameVideoUrl, 6);
		}
		_os.write(gameId, 7);
	}

	public void readFrom(JceInputStream _is) {
		runPkgName = _is.readString(0, false);
		total = _is.read(total, 1, false);
		if (cache_videoBaseInfos == null) {
			cache_videoBaseInfos = new ArrayList<TVideoBaseInfo>();
			cache_videoBaseInfos.add(new TVideoBaseInfo());
		}
		videoBaseInfos = (ArrayList<TVideoBaseInfo>) _is.read(cache_videoBaseInfos, 2, false);
		gameName = _is.readString(3, false);
		videoSource = _is.read(videoSource, 4, false);
		if (cache_gameCenterVideoPlayUrl == null) {
			cache_gameCenterVideoPlayUrl = new HashMap<String, String>();
			cache_gameCenterVideoPlayUrl.put("", "");
		}
		gameCenterVideoPlayUrl = (Map<String, String>) _is.read(cache_gameCenterVideoPlayUrl, 5, false);
		gameCenterGameVideoUrl = _is.readString(6, false);
		gameId = _is.read(gameId, 7, false);
	}
}
