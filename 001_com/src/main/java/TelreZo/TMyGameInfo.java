/*
 * Holds one game's per-user record (enjoyment rating, play-time texts, daily play durations,
 * videos, news, gifts, talk entries, like and dislike counts, page links) and converts it to and
 * from the JCE tagged binary format. writeTo emits each field under a fixed numeric tag, 0 through
 * 26 in ascending order, and readFrom reads the same tags back, so the two methods must be changed
 * together. Tags 0 to 11 are read as required. Tags 12 to 26 are read as optional, and those with
 * a reference type are skipped on write when null. Nested list and struct fields are decoded
 * through static template objects shared by every instance.
 */
package TelreZo;

import java.util.ArrayList;

//我的游戏
public final class TMyGameInfo extends com.qq.taf.jce.JceStruct
{

	/**
	 * Strings start empty and primitives at zero or true, but the list and nested-struct fields
	 * start null, so a freshly built object writes nothing for tags 14 to 18 until they are set.
	 */
	public TMyGameInfo() {
		gamePackageName = "";
		gameUpgradeType = 0;
		gameName = "";
		gameIconURL = "";
		gameDownloadURL = "";
		dataParamExistValid = true;
		enjoyLevel = 0;
		enjoyLevelDescription = "";
		enjoyLevelSubDescription = "";
		playDurationDescription = "";
		playDurationOverPercentDescription = "";
		datePlayDurationList = null;
		gameLatestVersion = "";
		gameId = 0L;
		myVideoList = null;
		vecPopVideo = null;
		vecGameNews = null;
		gameGiftList = null;
		gameTalkList = null;
		userCanSendGameTalk = true;
		gameLoveNumber = 0;
		gameHateNumber = 0;
		gameLovePercent = 0;
		gameHatePercent = 0;
		gameNewsUrl = "";
		userGameTalkEvaluation = 0;
		gameTalkPageURL = "";
	}
	/**
	 * Takes the values in tag order 0 to 26 and stores the references as given, without copying
	 * the lists or nested structs.
	 */
	public TMyGameInfo(String gamePackageName, int gameUpgradeType, String gameName, String gameIconURL, String gameDownloadURL, boolean dataParamExistValid, int enjoyLevel, String enjoyLevelDescription, String enjoyLevelSubDescription, String playDurationDescription, String playDurationOverPercentDescription, ArrayList datePlayDurationList, String gameLatestVersion, 
			long gameId, TPkgVideoList myVideoList, ArrayList vecPopVideo, ArrayList vecGameNews, TGameGiftList gameGiftList, ArrayList gameTalkList, boolean userCanSendGameTalk, int gameLoveNumber, int gameHateNumber, int gameLovePercent, int gameHatePercent, String gameNewsUrl, int userGameTalkEvaluation, String gameTalkPageURL) {
		this.gamePackageName = gamePackageName;
		this.gameUpgradeType = gameUpgradeType;
		this.gameName = gameName;
		this.gameIconURL = gameIconURL;
		this.gameDownloadURL = gameDownloadURL;
		this.dataParamExistValid = dataParamExistValid;
		this.enjoyLevel = enjoyLevel;
		this.enjoyLevelDescription = enjoyLevelDescription;
		this.enjoyLevelSubDescription = enjoyLevelSubDescription;
		this.playDurationDescription = playDurationDescription;
		this.playDurationOverPercentDescription = playDurationOverPercentDescription;
		this.datePlayDurationList = datePlayDurationList;
		this.gameLatestVersion = gameLatestVersion;
		this.gameId = gameId;
		this.myVideoList = myVideoList;
		this.vecPopVideo = vecPopVideo;
		this.vecGameNews = vecGameNews;
		this.gameGiftList = gameGiftList;
		this.gameTalkList = gameTalkList;
		this.userCanSendGameTalk = userCanSendGameTalk;
		this.gameLoveNumber = gameLoveNumber;
		this.gameHateNumber = gameHateNumber;
		this.gameLovePercent = gameLovePercent;
		this.gameHatePercent = gameHatePercent;
		this.gameNewsUrl = gameNewsUrl;
		this.userGameTalkEvaluation = userGameTalkEvaluation;
		this.gameTalkPageURL = gameTalkPageURL;
	}
	/**
	 * Writes follow ascending tag numbers. Tags 0 to 11 are written with no null check, while the
	 * guarded writes further down are exactly the reference-typed fields that readFrom treats as
	 * optional.
	 */
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(gamePackageName, 0);
		_os.write(gameUpgradeType, 1);
		_os.write(gameName, 2);
		_os.write(gameIconURL, 3);
		_os.write(gameDownloadURL, 4);
		_os.write(dataParamExistValid, 5);
		_os.write(enjoyLevel, 6);
		_os.write(enjoyLevelDescription, 7);
		_os.write(enjoyLevelSubDescription, 8);
		_os.write(playDurationDescription, 9);
		_os.write(playDurationOverPercentDescription, 10);
		_os.write(datePlayDurationList, 11);
		if (gameLatestVersion != null) {
			_os.write(gameLatestVersion, 12);
		}
		_os.write(gameId, 13);
		if (myVideoList != null) {
			_os.write(myVideoList, 14);
		}
		if (vecPopVideo != null) {
			_os.write(vecPopVideo, 15);
		}
		if (vecGameNews != null) {
			_os.write(vecGameNews, 16);
		}
		if (gameGiftList != null) {
			_os.write(gameGiftList, 17);
		}
		if (gameTalkList != null) {
			_os.write(gameTalkList, 18);
		}
		_os.write(userCanSendGameTalk, 19);
		_os.write(gameLoveNumber, 20);
		_os.write(gameHateNumber, 21);
		_os.write(gameLovePercent, 22);
		_os.write(gameHatePercent, 23);
		if (gameNewsUrl != null) {
			_os.write(gameNewsUrl, 24);
		}
		_os.write(userGameTalkEvaluation, 25);
		if (gameTalkPageURL != null) {
			_os.write(gameTalkPageURL, 26);
		}
	}
	/**
	 * Static prototypes handed to the stream's read calls so it knows which type to build, and
	 * each list holds one sample element that fixes the element type. They are created lazily on
	 * the first readFrom and then reused by every instance.
	 */
	static ArrayList cache_datePlayDurationList;
	static TPkgVideoList cache_myVideoList;
	static ArrayList cache_vecPopVideo;
	static ArrayList cache_vecGameNews;
	static TGameGiftList cache_gameGiftList;
	static ArrayList cache_gameTalkList;
	/**
	 * Reads with flag true cover tags 0 to 11. For optional primitive tags the current field value
	 * is passed as the fallback, so a missing tag leaves it unchanged: for example, a stream
	 * without tag 20 keeps gameLoveNumber at 0 on a default-constructed object.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		gamePackageName = _is.readString(0, true);
		gameUpgradeType = _is.read(gameUpgradeType, 1, true);
		gameName = _is.readString(2, true);
		gameIconURL = _is.readString(3, true);
		gameDownloadURL = _is.readString(4, true);
		dataParamExistValid = _is.read(dataParamExistValid, 5, true);
		enjoyLevel = _is.read(enjoyLevel, 6, true);
		enjoyLevelDescription = _is.readString(7, true);
		enjoyLevelSubDescription = _is.readString(8, true);
		playDurationDescription = _is.readString(9, true);
		playDurationOverPercentDescription = _is.readString(10, true);
		// The sample TDatePlayDuration makes tag 11 decode as a list of TDatePlayDuration entries.
		if (cache_datePlayDurationList == null) {
			cache_datePlayDurationList = new ArrayList();
			TDatePlayDuration _tmp_datePlayDurationList = new TDatePlayDuration();
			cache_datePlayDurationList.add(_tmp_datePlayDurationList);
		}
		datePlayDurationList = (ArrayList) _is.read(cache_datePlayDurationList, 11, true);
		// From here on every read is optional, matching the null-guarded writes in writeTo.
		gameLatestVersion = _is.readString(12, false);
		gameId = _is.read(gameId, 13, false);
		if (cache_myVideoList == null) {
			cache_myVideoList = new TPkgVideoList();
		}
		myVideoList = (TPkgVideoList) _is.read(cache_myVideoList, 14, false);
		// Same template pattern as the play-duration list, here and for the news and talk lists:
		// one sample element of TPopVideoInfo, TGameNewsInfo or TGameTalkInfo respectively.
		if (cache_vecPopVideo == null) {
			cache_vecPopVideo = new ArrayList();
			TPopVideoInfo _tmp_vecPopVideo = new TPopVideoInfo();
			cache_vecPopVideo.add(_tmp_vecPopVideo);
		}
		vecPopVideo = (ArrayList) _is.read(cache_vecPopVideo, 15, false);
		if (cache_vecGameNews == null) {
			cache_vecGameNews = new ArrayList();
			TGameNewsInfo _tmp_vecGameNews = new TGameNewsInfo();
			cache_vecGameNews.add(_tmp_vecGameNews);
		}
		vecGameNews = (ArrayList) _is.read(cache_vecGameNews, 16, false);
		if (cache_gameGiftList == null) {
			cache_gameGiftList = new TGameGiftList();
		}
		gameGiftList = (TGameGiftList) _is.read(cache_gameGiftList, 17, false);
		if (cache_gameTalkList == null) {
			cache_gameTalkList = new ArrayList();
			TGameTalkInfo _tmp_gameTalkList = new TGameTalkInfo();
			cache_gameTalkList.add(_tmp_gameTalkList);
		}
		gameTalkList = (ArrayList) _is.read(cache_gameTalkList, 18, false);
		userCanSendGameTalk = _is.read(userCanSendGameTalk, 19, false);
		gameLoveNumber = _is.read(gameLoveNumber, 20, false);
		gameHateNumber = _is.read(gameHateNumber, 21, false);
		gameLovePercent = _is.read(gameLovePercent, 22, false);
		gameHatePercent = _is.read(gameHatePercent, 23, false);
		gameNewsUrl = _is.readString(24, false);
		userGameTalkEvaluation = _is.read(userGameTalkEvaluation, 25, false);
		gameTalkPageURL = _is.readString(26, false);
	}
	/**
	 * Public fields are set directly by callers, and their wire identity is the tag number fixed
	 * in writeTo and readFrom, not the declaration order.
	 */
	public String gamePackageName;
	public int gameUpgradeType;
	public String gameName;
	public String gameIconURL;
	public String gameDownloadURL;
	public boolean dataParamExistValid;
	// 好玩程度
	public int enjoyLevel;
	//好玩程度描述
	public String enjoyLevelDescription;
	//好玩程度下方的百分比描述
	public String enjoyLevelSubDescription;
	//玩了多久
	public String playDurationDescription;
	//超过了XX% 的人
	public String playDurationOverPercentDescription;
	//每天玩了多久的List
	public ArrayList datePlayDurationList;
	// 游戏最新版本号
	public String gameLatestVersion;
	//游戏id
	public long gameId;
	//最新视频
	public TPkgVideoList myVideoList;
	//热门视频
	public ArrayList vecPopVideo;
	//游戏新闻
	public ArrayList vecGameNews;
	//游戏礼包
	public TGameGiftList gameGiftList;
	//游戏话题,评论
	public ArrayList gameTalkList;
	//是否可以发表话题
	public boolean userCanSendGameTalk;
	//喜欢/讨厌的人数与百分比
	public int gameLoveNumber;
	/**
	 * Counts and percentages are plain ints carried on separate tags 20 to 23, and nothing here
	 * derives the percentages from the counts.
	 */
	public int gameHateNumber;
	public int gameLovePercent;
	public int gameHatePercent;
	//游戏新闻页面url
	public String gameNewsUrl;
	//用户对游戏的评价
	public int userGameTalkEvaluation;
	//游戏话题页面url
	public String gameTalkPageURL;
}
