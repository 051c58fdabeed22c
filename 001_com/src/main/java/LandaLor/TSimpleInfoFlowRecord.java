package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 13, in the order of the fields below; every tag is optional on read.
 */
public final class TSimpleInfoFlowRecord extends JceStruct {

	static ArrayList<String> cache_vecTag;
	static TJumpActionInfo cache_stContentJumpActionInfo;
	static TPicItem cache_stPicItem;

	public int iLocation = 0;

	public int iContentType = 0;

	public int iStyleType = 0;

	public String sContentId = "";

	public String sTitle = "";

	public String sBrief = "";

	public long iContentPubTime = 0L;

	public int iSupportNum = 0;

	public int iReplyNum = 0;

	public String sParticipateText = "";

	public ArrayList<String> vecTag = null;

	public TJumpActionInfo stContentJumpActionInfo = null;

	public TPicItem stPicItem = null;

	public int iViewNum = 0;

	public TSimpleInfoFlowRecord() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iLocation, 0);
		_os.write(iContentType, 1);
		_os.write(iStyleType, 2);
		if (sContentId != null) {
			_os.write(sContentId, 3);
		}
		if (sTitle != null) {
			_os.write(sTitle, 4);
		}
		if (sBrief != null) {
			_os.write(sBrief, 5);
		}
		_os.write(iContentPubTime, 6);
		_os.write(iSupportNum, 7);
		_os.write(iReplyNum, 8);
		if (sParticipateText != null) {
			_os.write(sParticipateText, 9);
		}
		if (vecTag != null) {
			_os.write(vecTag, 10);
		}
		if (stContentJumpActionInfo != null) {
			_os.write(stContentJumpActionInfo, 11);
		}
		if (stPicItem != null) {
			_os.write(stPicItem, 12);
		}
		_os.write(iViewNum, 13);
	}

	public void readFrom(JceInputStream _is) {
		iLocation = _is.read(iLocation, 0, false);
		iContentType = _is.read(iContentType, 1, false);
		iStyleType = _is.read(iStyleType, 2, false);
		sContentId = _is.readString(3, false);
		sTitle = _is.readString(4, false);
		sBrief = _is.readString(5, false);
		iContentPubTime = _is.read(iContentPubTime, 6, false);
		iSupportNum = _is.read(iSupportNum, 7, false);
		iReplyNum = _is.read(iReplyNum, 8, false);
		sParticipateText = _is.readString(9, false);
		if (cache_vecTag == null) {
			cache_vecTag = new ArrayList<String>();
			cache_vecTag.add("");
		}
		vecTag = (ArrayList<String>) _is.read(cache_vecTag, 10, false);
		if (cache_stContentJumpActionInfo == null) {
			cache_stContentJumpActionInfo = new TJumpActionInfo();
		}
		stContentJumpActionInfo = (TJumpActionInfo) _is.read(cache_stContentJumpActionInfo, 11, false);
		if (cache_stPicItem == null) {
			cache_stPicItem = new TPicItem();
		}
		stPicItem = (TPicItem) _is.read(cache_stPicItem, 12, false);
		iViewNum = _is.read(iViewNum, 13, false);
	}
}
