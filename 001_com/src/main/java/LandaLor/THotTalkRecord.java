/*
 * Encodes and decodes one hot-talk entry as a JCE struct with tags 0 to 13, carrying text fields,
 * a picture list, a nested TUserInfo and two TJumpActionInfo actions. writeTo emits each field
 * under its tag in ascending order, and readFrom reads them back in that same order. Every tag is
 * required on read except 13. Nested values are decoded through static prototype objects that are
 * created on first use and shared by all instances.
 */
package LandaLor;

import TelreZo.TUserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class THotTalkRecord extends JceStruct
{
	public int iPos = 0;
	public int iRecordType = 0;
	public String sTitle = "";
	public String sBrief = "";
	public ArrayList vecPics = null;
	public TUserInfo stUser = null;
	public String sUserSignInfo = "";
	public int iTime = 0;
	public int iSupportNum = 0;
	public int iReplyNum = 0;
	public TJumpActionInfo stJumpActionInfo = null;
	public String sApkName = "";
	public String sName = "";
	public TJumpActionInfo stBoardJumpActionInfo = null;
	/**
	 * These are the prototypes for tags 4, 5, 10 and 13; readFrom creates them lazily and every
	 * instance shares them.
	 */
	static ArrayList cache_vecPics;
	static TUserInfo cache_stUser;
	static TJumpActionInfo cache_stJumpActionInfo;
	static TJumpActionInfo cache_stBoardJumpActionInfo;

	public THotTalkRecord()
	{
	}

	public THotTalkRecord(int iPos, int iRecordType, String sTitle, String sBrief, ArrayList vecPics, TUserInfo stUser, String sUserSignInfo, int iTime, int iSupportNum, int iReplyNum, TJumpActionInfo stJumpActionInfo, String sApkName, String sName, TJumpActionInfo stBoardJumpActionInfo)
	{
		this.iPos = iPos;
		this.iRecordType = iRecordType;
		this.sTitle = sTitle;
		this.sBrief = sBrief;
		this.vecPics = vecPics;
		this.stUser = stUser;
		this.sUserSignInfo = sUserSignInfo;
		this.iTime = iTime;
		this.iSupportNum = iSupportNum;
		this.iReplyNum = iReplyNum;
		this.stJumpActionInfo = stJumpActionInfo;
		this.sApkName = sApkName;
		this.sName = sName;
		this.stBoardJumpActionInfo = stBoardJumpActionInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iPos, 0);
		_os.write(this.iRecordType, 1);
		_os.write(this.sTitle, 2);
		_os.write(this.sBrief, 3);
		_os.write(this.vecPics, 4);
		_os.write(this.stUser, 5);
		_os.write(this.sUserSignInfo, 6);
		_os.write(this.iTime, 7);
		_os.write(this.iSupportNum, 8);
		_os.write(this.iReplyNum, 9);
		_os.write(this.stJumpActionInfo, 10);
		_os.write(this.sApkName, 11);
		_os.write(this.sName, 12);
		// Tag 13 is the only optional field: it is left out when null, and readFrom accepts that
		// because it reads tag 13 as not required.
		if (this.stBoardJumpActionInfo != null)
		_os.write(this.stBoardJumpActionInfo, 13);
	}

	public void readFrom(JceInputStream _is)
	{
		this.iPos = _is.read(this.iPos, 0, true);
		this.iRecordType = _is.read(this.iRecordType, 1, true);
		this.sTitle = _is.readString(2, true);
		this.sBrief = _is.readString(3, true);
		// The prototype picture list holds one empty string, so the stream decodes tag 4 as a list
		// of strings.
		if (cache_vecPics == null) {
			cache_vecPics = new ArrayList();
			String pic = "";
			cache_vecPics.add(pic);
		}

		this.vecPics = (ArrayList)_is.read(cache_vecPics, 4, true);
		if (cache_stUser == null) {
			cache_stUser = new TUserInfo();
		}

		this.stUser = ((TUserInfo)_is.read(cache_stUser, 5, true));
		this.sUserSignInfo = _is.readString(6, true);
		this.iTime = _is.read(this.iTime, 7, true);
		this.iSupportNum = _is.read(this.iSupportNum, 8, true);
		this.iReplyNum = _is.read(this.iReplyNum, 9, true);
		if (cache_stJumpActionInfo == null) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}

		this.stJumpActionInfo = ((TJumpActionInfo)_is.read(cache_stJumpActionInfo, 10, true));
		this.sApkName = _is.readString(11, true);
		this.sName = _is.readString(12, true);
		if (cache_stBoardJumpActionInfo == null) {
			cache_stBoardJumpActionInfo = new TJumpActionInfo();
		}

		// This read has require set to false, so an encoding that writeTo produced with a null
		// board action, which stops at tag 12, still decodes.
		this.stBoardJumpActionInfo = ((TJumpActionInfo)_is.read(cache_stBoardJumpActionInfo, 13, false));
	}
}
