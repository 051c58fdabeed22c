package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 23, in the order of the fields below; every tag is optional on read.
 */
public final class TInfoFlowRecord extends JceStruct {

	static TelreZo.TUserInfo cache_stUser;
	static ArrayList<String> cache_vecSmallPics;
	static ArrayList<String> cache_vecBigPics;
	static TJumpActionInfo cache_stContentJumpActionInfo;
	static TJumpActionInfo cache_stBoardJumpActionInfo;
	static TJumpActionInfo cache_stGameJumpActionInfo;
	static PindaoProto.PindaoTopicInfoForList cache_stPindaoTopicInfoForList;
	static TJumpActionInfo cache_stQuanZiJumpActionInfo;

	public TelreZo.TUserInfo stUser = null;

	public String sContentId = "";

	public String sTitle = "";

	public String sBrief = "";

	public int iViewNum = 0;

	public ArrayList<String> vecSmallPics = null;

	public ArrayList<String> vecBigPics = null;

	public TJumpActionInfo stContentJumpActionInfo = null;

	public long iContentPubTime = 0L;

	public int iGameId = 0;

	public int iSupportNum = 0;

	public int iContentType = 0;

	public String sBoardName = "";

	public TJumpActionInfo stBoardJumpActionInfo = null;

	public String sGameName = "";

	public TJumpActionInfo stGameJumpActionInfo = null;

	public int iLocation = 0;

	public int iReplyNum = 0;

	public int iUserRelationFlag = 0;

	public PindaoProto.PindaoTopicInfoForList stPindaoTopicInfoForList = null;

	public int iQuanZiId = 0;

	public String sQuanZiName = "";

	public TJumpActionInfo stQuanZiJumpActionInfo = null;

	public int iBoardId = 0;

	public TInfoFlowRecord() {
	}

	public void writeTo(JceOutputStream _os) {
		if (stUser != null) {
			_os.write(stUser, 0);
		}
		if (sContentId != null) {
			_os.write(sContentId, 1);
		}
		if (sTitle != null) {
			_os.write(sTitle, 2);
		}
		if (sBrief != null) {
			_os.write(sBrief, 3);
		}
		_os.write(iViewNum, 4);
		if (vecSmallPics != null) {
			_os.write(vecSmallPics, 5);
		}
		if (vecBigPics != null) {
			_os.write(vecBigPics, 6);
		}
		if (stContentJumpActionInfo != null) {
			_os.write(stContentJumpActionInfo, 7);
		}
		_os.write(iContentPubTime, 8);
		_os.write(iGameId, 9);
		_os.write(iSupportNum, 10);
		_os.write(iContentType, 11);
		if (sBoardName != null) {
			_os.write(sBoardName, 12);
		}
		if (stBoardJumpActionInfo != null) {
			_os.write(stBoardJumpActionInfo, 13);
		}
		if (sGameName != null) {
			_os.write(sGameName, 14);
		}
		if (stGameJumpActionInfo != null) {
			_os.write(stGameJumpActionInfo, 15);
		}
		_os.write(iLocation, 16);
		_os.write(iReplyNum, 17);
		_os.write(iUserRelationFlag, 18);
		if (stPindaoTopicInfoForList != null) {
			_os.write(stPindaoTopicInfoForList, 19);
		}
		_os.write(iQuanZiId, 20);
		if (sQuanZiName != null) {
			_os.write(sQuanZiName, 21);
		}
		if (stQuanZiJumpActionInfo != null) {
			_os.write(stQuanZiJumpActionInfo, 22);
		}
		_os.write(iBoardId, 23);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_stUser == null) {
			cache_stUser = new TelreZo.TUserInfo();
		}
		stUser = (TelreZo.TUserInfo) _is.read(cache_stUser, 0, false);
		sContentId = _is.readString(1, false);
		sTitle = _is.readString(2, false);
		sBrief = _is.readString(3, false);
		iViewNum = _is.read(iViewNum, 4, false);
		if (cache_vecSmallPics == null) {
			cache_vecSmallPics = new ArrayList<String>();
			cache_vecSmallPics.add("");
		}
		vecSmallPics = (ArrayList<String>) _is.read(cache_vecSmallPics, 5, false);
		if (cache_vecBigPics == null) {
			cache_vecBigPics = new ArrayList<String>();
			cache_vecBigPics.add("");
		}
		vecBigPics = (ArrayList<String>) _is.read(cache_vecBigPics, 6, false);
		if (cache_stContentJumpActionInfo == null) {
			cache_stContentJumpActionInfo = new TJumpActionInfo();
		}
		stContentJumpActionInfo = (TJumpActionInfo) _is.read(cache_stContentJumpActionInfo, 7, false);
		iContentPubTime = _is.read(iContentPubTime, 8, false);
		iGameId = _is.read(iGameId, 9, false);
		iSupportNum = _is.read(iSupportNum, 10, false);
		iContentType = _is.read(iContentType, 11, false);
		sBoardName = _is.readString(12, false);
		if (cache_stBoardJumpActionInfo == null) {
			cache_stBoardJumpActionInfo = new TJumpActionInfo();
		}
		stBoardJumpActionInfo = (TJumpActionInfo) _is.read(cache_stBoardJumpActionInfo, 13, false);
		sGameName = _is.readString(14, false);
		if (cache_stGameJumpActionInfo == null) {
			cache_stGameJumpActionInfo = new TJumpActionInfo();
		}
		stGameJumpActionInfo = (TJumpActionInfo) _is.read(cache_stGameJumpActionInfo, 15, false);
		iLocation = _is.read(iLocation, 16, false);
		iReplyNum = _is.read(iReplyNum, 17, false);
		iUserRelationFlag = _is.read(iUserRelationFlag, 18, false);
		if (cache_stPindaoTopicInfoForList == null) {
			cache_stPindaoTopicInfoForList = new PindaoProto.PindaoTopicInfoForList();
		}
		stPindaoTopicInfoForList = (PindaoProto.PindaoTopicInfoForList) _is.read(cache_stPindaoTopicInfoForList, 19, false);
		iQuanZiId = _is.read(iQuanZiId, 20, false);
		sQuanZiName = _is.readString(21, false);
		if (cache_stQuanZiJumpActionInfo == null) {
			cache_stQuanZiJumpActionInfo = new TJumpActionInfo();
		}
		stQuanZiJumpActionInfo = (TJumpActionInfo) _is.read(cache_stQuanZiJumpActionInfo, 22, false);
		iBoardId = _is.read(iBoardId, 23, false);
	}
}
