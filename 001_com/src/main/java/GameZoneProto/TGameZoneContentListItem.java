package GameZoneProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 16, in the order of the fields below; every tag is optional on read.
 */
public final class TGameZoneContentListItem extends JceStruct {

	static LandaLor.TJumpActionInfo cache_stContentJumpActionInfo;
	static ArrayList<String> cache_vecSmallPics;
	static ArrayList<String> cache_vecBigPics;
	static ArrayList<String> cache_vecKeyword;
	static TelreZo.TUserInfo cache_stCreator;

	public String sContentId = "";

	public String sTitle = "";

	public String sBrief = "";

	public long iContentPubTime = 0L;

	public int iSupportNum = 0;

	public int iReplyNum = 0;

	public LandaLor.TJumpActionInfo stContentJumpActionInfo = null;

	public ArrayList<String> vecSmallPics = null;

	public ArrayList<String> vecBigPics = null;

	public int iGameId = 0;

	public ArrayList<String> vecKeyword = null;

	public String sLabel = "";

	public String sPromoteReason = "";

	public int iViewNum = 0;

	public TelreZo.TUserInfo stCreator = null;

	public int iGameZoneAppid = 0;

	public int iContentType = 0;

	public TGameZoneContentListItem() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sContentId != null) {
			_os.write(sContentId, 0);
		}
		if (sTitle != null) {
			_os.write(sTitle, 1);
		}
		if (sBrief != null) {
			_os.write(sBrief, 2);
		}
		_os.write(iContentPubTime, 3);
		_os.write(iSupportNum, 4);
		_os.write(iReplyNum, 5);
		if (stContentJumpActionInfo != null) {
			_os.write(stContentJumpActionInfo, 6);
		}
		if (vecSmallPics != null) {
			_os.write(vecSmallPics, 7);
		}
		if (vecBigPics != null) {
			_os.write(vecBigPics, 8);
		}
		_os.write(iGameId, 9);
		if (vecKeyword != null) {
			_os.write(vecKeyword, 10);
		}
		if (sLabel != null) {
			_os.write(sLabel, 11);
		}
		if (sPromoteReason != null) {
			_os.write(sPromoteReason, 12);
		}
		_os.write(iViewNum, 13);
		if (stCreator != null) {
			_os.write(stCreator, 14);
		}
		_os.write(iGameZoneAppid, 15);
		_os.write(iContentType, 16);
	}

	public void readFrom(JceInputStream _is) {
		sContentId = _is.readString(0, false);
		sTitle = _is.readString(1, false);
		sBrief = _is.readString(2, false);
		iContentPubTime = _is.read(iContentPubTime, 3, false);
		iSupportNum = _is.read(iSupportNum, 4, false);
		iReplyNum = _is.read(iReplyNum, 5, false);
		if (cache_stContentJumpActionInfo == null) {
			cache_stContentJumpActionInfo = new LandaLor.TJumpActionInfo();
		}
		stContentJumpActionInfo = (LandaLor.TJumpActionInfo) _is.read(cache_stContentJumpActionInfo, 6, false);
		if (cache_vecSmallPics == null) {
			cache_vecSmallPics = new ArrayList<String>();
			cache_vecSmallPics.add("");
		}
		vecSmallPics = (ArrayList<String>) _is.read(cache_vecSmallPics, 7, false);
		if (cache_vecBigPics == null) {
			cache_vecBigPics = new ArrayList<String>();
			cache_vecBigPics.add("");
		}
		vecBigPics = (ArrayList<String>) _is.read(cache_vecBigPics, 8, false);
		iGameId = _is.read(iGameId, 9, false);
		if (cache_vecKeyword == null) {
			cache_vecKeyword = new ArrayList<String>();
			cache_vecKeyword.add("");
		}
		vecKeyword = (ArrayList<String>) _is.read(cache_vecKeyword, 10, false);
		sLabel = _is.readString(11, false);
		sPromoteReason = _is.readString(12, false);
		iViewNum = _is.read(iViewNum, 13, false);
		if (cache_stCreator == null) {
			cache_stCreator = new TelreZo.TUserInfo();
		}
		stCreator = (TelreZo.TUserInfo) _is.read(cache_stCreator, 14, false);
		iGameZoneAppid = _is.read(iGameZoneAppid, 15, false);
		iContentType = _is.read(iContentType, 16, false);
	}
}
