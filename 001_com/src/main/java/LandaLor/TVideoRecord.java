/*
 * Record for one video entry, encoded as JCE tags 0 to 8: a position, two strings, a nested
 * TJumpActionInfo, llUin, a nested TUserInfo and three ints. writeTo emits every field in tag
 * order, and readFrom decodes them back from the same tags.
 */
package LandaLor;

import TelreZo.TUserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TVideoRecord extends JceStruct{

	public int iPos = 0;

	public String sPicUrl = "";

	public String sTitle = "";

	public TJumpActionInfo stJumpActionInfo = null;

	public long llUin = 0;

	public TUserInfo stUser = null;

	public int iPlayNum = 0;

	public int iLikeNum = 0;

	public int iOverdue = 0;

	public TVideoRecord(){
	}

	public TVideoRecord(int iPos, String sPicUrl, String sTitle, TJumpActionInfo stJumpActionInfo, long llUin, TUserInfo stUser, int iPlayNum, int iLikeNum, int iOverdue){
		this.iPos = iPos;
		this.sPicUrl = sPicUrl;
		this.sTitle = sTitle;
		this.stJumpActionInfo = stJumpActionInfo;
		this.llUin = llUin;
		this.stUser = stUser;
		this.iPlayNum = iPlayNum;
		this.iLikeNum = iLikeNum;
		this.iOverdue = iOverdue;
	}

	public void writeTo(JceOutputStream _os){
		_os.write(iPos, 0);
		_os.write(sPicUrl, 1);
		_os.write(sTitle, 2);
		_os.write(stJumpActionInfo, 3);
		_os.write(llUin, 4);
		_os.write(stUser, 5);
		_os.write(iPlayNum, 6);
		_os.write(iLikeNum, 7);
		_os.write(iOverdue, 8);
	}

	/**
	 * These two are static and shared by all TVideoRecord instances. Each is built once, on the
	 * first readFrom, and then reused as the argument that tells read which struct to decode.
	 */
	static TJumpActionInfo cache_stJumpActionInfo;
	static TUserInfo cache_stUser;

	public void readFrom(JceInputStream _is){
		this.iPos = _is.read(iPos, 0, true);
		this.sPicUrl = _is.readString(1, true);
		this.sTitle = _is.readString(2, true);
		if (null == cache_stJumpActionInfo){
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		this.stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 3, true);
		this.llUin = _is.read(llUin, 4, true);
		if (null == cache_stUser){
			cache_stUser = new TUserInfo();
		}
		this.stUser = (TUserInfo) _is.read(cache_stUser, 5, true);
		this.iPlayNum = _is.read(iPlayNum, 6, true);
		this.iLikeNum = _is.read(iLikeNum, 7, true);
		// Tag 8 is the only optional tag, so input without it still decodes and leaves iOverdue at
		// its current value.
		this.iOverdue = _is.read(iOverdue, 8, false);
	}
}
