package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 27, in the order of the fields below; every tag is optional on read.
 */
public final class PindaoTopicInfoForList extends JceStruct {

	static PicWordTopicContentInfo cache_topicInfo;
	static ShowGameDataPKInfo cache_pkTopicInfo;
	static TPindaoBaseInfo cache_pindaoBaseInfo;
	static SendLoveInfo cache_loveTopicInfo;
	static VideoTopicContentInfo cache_videoTopicInfo;
	static GameRecommendPindaoInfo cache_gameRecommendInfo;
	static PindaoRecommendPindaoInfo cache_pindaoRecommendInfo;
	static LandaLor.TJumpActionInfo cache_stTopicJumpActionInfo;
	static PindaoUserInfo cache_userInfo;

	public long extrainfo_id = 0L;

	public int iContentType = 0;

	public PicWordTopicContentInfo topicInfo = null;

	public ShowGameDataPKInfo pkTopicInfo = null;

	public TPindaoBaseInfo pindaoBaseInfo = null;

	public SendLoveInfo loveTopicInfo = null;

	public VideoTopicContentInfo videoTopicInfo = null;

	public GameRecommendPindaoInfo gameRecommendInfo = null;

	public PindaoRecommendPindaoInfo pindaoRecommendInfo = null;

	public int comment_count = 0;

	public int support_count = 0;

	public int view_count = 0;

	public LandaLor.TJumpActionInfo stTopicJumpActionInfo = null;

	public long publish_time = 0L;

	public int top_level = 0;

	public long pindao_id = 0L;

	public long topic_id = 0L;

	public String pindao_name = "";

	public int isSupport = 0;

	public long pindao_owner_id = 0L;

	public String share_url = "";

	public String pindao_icon = "";

	public int share_count = 0;

	public int isForbidden = 0;

	public int flag = 0;

	public String recommend_word = "";

	public boolean isPindaoManagerLoginUser = false;

	public PindaoUserInfo userInfo = null;

	public PindaoTopicInfoForList() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(extrainfo_id, 0);
		_os.write(iContentType, 1);
		if (topicInfo != null) {
			_os.write(topicInfo, 2);
		}
		if (pkTopicInfo != null) {
			_os.write(pkTopicInfo, 3);
		}
		if (pindaoBaseInfo != null) {
			_os.write(pindaoBaseInfo, 4);
		}
		if (loveTopicInfo != null) {
			_os.write(loveTopicInfo, 5);
		}
		if (videoTopicInfo != null) {
			_os.write(videoTopicInfo, 6);
		}
		if (gameRecommendInfo != null) {
			_os.write(gameRecommendInfo, 7);
		}
		if (pindaoRecommendInfo != null) {
			_os.write(pindaoRecommendInfo, 8);
		}
		_os.write(comment_count, 9);
		_os.write(support_count, 10);
		_os.write(view_count, 11);
		if (stTopicJumpActionInfo != null) {
			_os.write(stTopicJumpActionInfo, 12);
		}
		_os.write(publish_time, 13);
		_os.write(top_level, 14);
		_os.write(pindao_id, 15);
		_os.write(topic_id, 16);
		if (pindao_name != null) {
			_os.write(pindao_name, 17);
		}
		_os.write(isSupport, 18);
		_os.write(pindao_owner_id, 19);
		if (share_url != null) {
			_os.write(share_url, 20);
		}
		if (pindao_icon != null) {
			_os.write(pindao_icon, 21);
		}
		_os.write(share_count, 22);
		_os.write(isForbidden, 23);
		_os.write(flag, 24);
		if (recommend_word != null) {
			_os.write(recommend_word, 25);
		}
		_os.write(isPindaoManagerLoginUser, 26);
		if (userInfo != null) {
			_os.write(userInfo, 27);
		}
	}

	public void readFrom(JceInputStream _is) {
		extrainfo_id = _is.read(extrainfo_id, 0, false);
		iContentType = _is.read(iContentType, 1, false);
		if (cache_topicInfo == null) {
			cache_topicInfo = new PicWordTopicContentInfo();
		}
		topicInfo = (PicWordTopicContentInfo) _is.read(cache_topicInfo, 2, false);
		if (cache_pkTopicInfo == null) {
			cache_pkTopicInfo = new ShowGameDataPKInfo();
		}
		pkTopicInfo = (ShowGameDataPKInfo) _is.read(cache_pkTopicInfo, 3, false);
		if (cache_pindaoBaseInfo == null) {
			cache_pindaoBaseInfo = new TPindaoBaseInfo();
		}
		pindaoBaseInfo = (TPindaoBaseInfo) _is.read(cache_pindaoBaseInfo, 4, false);
		if (cache_loveTopicInfo == null) {
			cache_loveTopicInfo = new SendLoveInfo();
		}
		loveTopicInfo = (SendLoveInfo) _is.read(cache_loveTopicInfo, 5, false);
		if (cache_videoTopicInfo == null) {
			cache_videoTopicInfo = new VideoTopicContentInfo();
		}
		videoTopicInfo = (VideoTopicContentInfo) _is.read(cache_videoTopicInfo, 6, false);
		if (cache_gameRecommendInfo == null) {
			cache_gameRecommendInfo = new GameRecommendPindaoInfo();
		}
		gameRecommendInfo = (GameRecommendPindaoInfo) _is.read(cache_gameRecommendInfo, 7, false);
		if (cache_pindaoRecommendInfo == null) {
			cache_pindaoRecommendInfo = new PindaoRecommendPindaoInfo();
		}
		pindaoRecommendInfo = (PindaoRecommendPindaoInfo) _is.read(cache_pindaoRecommendInfo, 8, false);
		comment_count = _is.read(comment_count, 9, false);
		support_count = _is.read(support_count, 10, false);
		view_count = _is.read(view_count, 11, false);
		if (cache_stTopicJumpActionInfo == null) {
			cache_stTopicJumpActionInfo = new LandaLor.TJumpActionInfo();
		}
		stTopicJumpActionInfo = (LandaLor.TJumpActionInfo) _is.read(cache_stTopicJumpActionInfo, 12, false);
		publish_time = _is.read(publish_time, 13, false);
		top_level = _is.read(top_level, 14, false);
		pindao_id = _is.read(pindao_id, 15, false);
		topic_id = _is.read(topic_id, 16, false);
		pindao_name = _is.readString(17, false);
		isSupport = _is.read(isSupport, 18, false);
		pindao_owner_id = _is.read(pindao_owner_id, 19, false);
		share_url = _is.readString(20, false);
		pindao_icon = _is.readString(21, false);
		share_count = _is.read(share_count, 22, false);
		isForbidden = _is.read(isForbidden, 23, false);
		flag = _is.read(flag, 24, false);
		recommend_word = _is.readString(25, false);
		isPindaoManagerLoginUser = _is.read(isPindaoManagerLoginUser, 26, false);
		if (cache_userInfo == null) {
			cache_userInfo = new PindaoUserInfo();
		}
		userInfo = (PindaoUserInfo) _is.read(cache_userInfo, 27, false);
	}
}
