/*
 * Wraps a required TUnitBaseInfo game record with optional page links, a video-visibility flag and
 * a play-duration string, and serializes them under JCE tags 0 to 5. writeTo and readFrom use the
 * same tag numbers and must stay in step.
 */
package TelreZo;

public final class TMyGameInfoV2 extends com.qq.taf.jce.JceStruct
{

	public TMyGameInfoV2() {
		gameInfo = null;
		strategyPageURL = "";
		shouyoubaPageURL = "";
		gameGiftPageURL = "";
		gameVideoExist = true;
		playDurationDesc = "";
	}
	public TMyGameInfoV2(TUnitBaseInfo gameInfo, String strategyPageURL, String shouyoubaPageURL, String gameGiftPageURL, boolean gameVideoExist, String playDurationDesc) {
		this.gameInfo = gameInfo;
		this.strategyPageURL = strategyPageURL;
		this.shouyoubaPageURL = shouyoubaPageURL;
		this.gameGiftPageURL = gameGiftPageURL;
		this.gameVideoExist = gameVideoExist;
		this.playDurationDesc = playDurationDesc;
	}
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		// Tag 0 is written without a null check and read as required, while the default
		// constructor leaves gameInfo null, so callers set it before writing.
		_os.write(gameInfo, 0);
		if (strategyPageURL != null) {
			_os.write(strategyPageURL, 1);
		}
		if (shouyoubaPageURL != null) {
			_os.write(shouyoubaPageURL, 2);
		}
		if (gameGiftPageURL != null) {
			_os.write(gameGiftPageURL, 3);
		}
		_os.write(gameVideoExist, 4);
		if (playDurationDesc != null) {
			_os.write(playDurationDesc, 5);
		}
	}
	/**
	 * Shared template that tells the stream to decode tag 0 as a TUnitBaseInfo, built once on the
	 * first read.
	 */
	static TUnitBaseInfo cache_gameInfo;
	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		if (cache_gameInfo == null) {
			cache_gameInfo = new TUnitBaseInfo();
		}
		gameInfo = (TUnitBaseInfo) _is.read(cache_gameInfo, 0, true);
		strategyPageURL = _is.readString(1, false);
		shouyoubaPageURL = _is.readString(2, false);
		gameGiftPageURL = _is.readString(3, false);
		gameVideoExist = _is.read(gameVideoExist, 4, false);
		playDurationDesc = _is.readString(5, false);
	}
	public TUnitBaseInfo gameInfo;
	//游戏攻略页面
	public String strategyPageURL;
	//游戏手游吧页面
	public String shouyoubaPageURL;
	//游戏有关的礼包页面
	public String gameGiftPageURL;
	//游戏视频页面是否要show
	public boolean gameVideoExist;
	//玩游戏的时长字符串
	public String playDurationDesc;
}
