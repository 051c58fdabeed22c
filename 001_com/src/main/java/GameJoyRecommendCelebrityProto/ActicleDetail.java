package GameJoyRecommendCelebrityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class ActicleDetail extends JceStruct {

	static TelreZo.TUserInfo cache_tUserInfo;
	static LandaLor.TJumpActionInfo cache_tJumpActionInfo;

	public String gameName = "";

	public String dynamicTitle = "";

	public TelreZo.TUserInfo tUserInfo = null;

	public LandaLor.TJumpActionInfo tJumpActionInfo = null;

	public int gameId = 0;

	public int iBoardId = 0;

	public int articleId = 0;

	public ActicleDetail() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gameName != null) {
			_os.write(gameName, 0);
		}
		if (dynamicTitle != null) {
			_os.write(dynamicTitle, 1);
		}
		if (tUserInfo != null) {
			_os.write(tUserInfo, 2);
		}
		if (tJumpActionInfo != null) {
			_os.write(tJumpActionInfo, 3);
		}
		_os.write(gameId, 4);
		_os.write(iBoardId, 5);
		_os.write(articleId, 6);
	}

	public void readFrom(JceInputStream _is) {
		gameName = _is.readString(0, false);
		dynamicTitle = _is.readString(1, false);
		if (cache_tUserInfo == null) {
			cache_tUserInfo = new TelreZo.TUserInfo();
		}
		tUserInfo = (TelreZo.TUserInfo) _is.read(cache_tUserInfo, 2, false);
		if (cache_tJumpActionInfo == null) {
			cache_tJumpActionInfo = new LandaLor.TJumpActionInfo();
		}
		tJumpActionInfo = (LandaLor.TJumpActionInfo) _is.read(cache_tJumpActionInfo, 3, false);
		gameId = _is.read(gameId, 4, false);
		iBoardId = _is.read(iBoardId, 5, false);
		articleId = _is.read(articleId, 6, false);
	}
}
