/*
 * Holds one forum topic entry and serializes it under JCE tags 0 to 14. Tags 0 to 11 are always
 * written and are read as required, while vecPics, iBoardId and sBoardName at tags 12 to 14 are
 * read as optional.
 */
package LandaLor;

import TelreZo.TUserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TForumTopicRecord extends JceStruct
{
	public int iPos = 0;
	public String sTitle = "";
	public String sBrief = "";
	public TUserInfo stUser = null;
	public String sUserSignInfo = "";
	public int iTopicTime = 0;
	public int iSupportNum = 0;
	public int iReplyNum = 0;
	public TJumpActionInfo stJumpActionInfo = null;
	public int iTid = 0;
	public int iGameId = 0;
	public int iRefreshTime = 0;
	public ArrayList vecPics = null;
	public int iBoardId = 0;
	public String sBoardName = "";

	public TForumTopicRecord()
	{

	}

	public TForumTopicRecord(int iPos, String sTitle, String sBrief, TUserInfo stUser, String sUserSignInfo, int iTopicTime, int iSupportNum, int iReplyNum, TJumpActionInfo stJumpActionInfo, int iTid, int iGameId, int iRefreshTime, ArrayList vecPics, int iBoardId, String sBoardName)
	{
		this.iPos = iPos;
		this.sTitle = sTitle;
		this.sBrief = sBrief;
		this.stUser = stUser;
		this.sUserSignInfo = sUserSignInfo;
		this.iTopicTime = iTopicTime;
		this.iSupportNum = iSupportNum;
		this.iReplyNum = iReplyNum;
		this.stJumpActionInfo = stJumpActionInfo;
		this.iTid = iTid;
		this.iGameId = iGameId;
		this.iRefreshTime = iRefreshTime;
		this.vecPics = vecPics;
		this.iBoardId = iBoardId;
		this.sBoardName = sBoardName;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iPos, 0);
		_os.write(sTitle, 1);
		_os.write(sBrief, 2);
		_os.write(stUser, 3);
		_os.write(sUserSignInfo, 4);
		_os.write(iTopicTime, 5);
		_os.write(iSupportNum, 6);
		_os.write(iReplyNum, 7);
		_os.write(stJumpActionInfo, 8);
		_os.write(iTid, 9);
		_os.write(iGameId, 10);
		_os.write(iRefreshTime, 11);
		// vecPics and sBoardName are skipped when null, which leaves their tags absent; readFrom
		// reads tags 12 and 14 with the required flag off, so such data still decodes.
		if (null != vecPics) {
			_os.write(vecPics, 12);
		}
		_os.write(iBoardId, 13);
		if (null != sBoardName) {
			_os.write(sBoardName, 14);
		}
	}

	/**
	 * These are lazily built prototypes shared by all instances; they tell the stream which struct
	 * or element type tags 3, 8 and 12 hold.
	 */
	static TUserInfo cache_stUser;
	static TJumpActionInfo cache_stJumpActionInfo;
	static ArrayList cache_vecPics;
	public void readFrom(JceInputStream _is)
	{
		iPos = _is.read(iPos, 0, true);
		sTitle = _is.readString(1, true);
		sBrief = _is.readString(2, true);
		if (null == cache_stUser) {
			cache_stUser = new TUserInfo();
		}
		stUser = (TUserInfo) _is.read(cache_stUser, 3, true);
		sUserSignInfo = _is.readString(4, true);
		iTopicTime = _is.read(iTopicTime, 5, true);
		iSupportNum = _is.read(iSupportNum, 6, true);
		iReplyNum = _is.read(iReplyNum, 7, true);
		if (null == cache_stJumpActionInfo) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 8, true);
		iTid = _is.read(iTid, 9, true);
		iGameId = _is.read(iGameId, 10, true);
		iRefreshTime = _is.read(iRefreshTime, 11, true);
		if (null == cache_vecPics) {
			cache_vecPics = new ArrayList();
			// An empty-string sample marks each vecPics element as a String.
			cache_vecPics.add("");
		}
		vecPics = (ArrayList) _is.read(cache_vecPics, 12, false);
		// Passing the current iBoardId means the field keeps that value when tag 13 is absent,
		// because this read is optional.
		iBoardId = _is.read(iBoardId, 13, false);
		sBoardName = _is.readString(14, false);
	}
}
