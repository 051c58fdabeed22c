/*
 * Encodes and decodes one recommendation entry as a JCE struct with tags 0 to 8, including a
 * nested TJumpActionInfo, a long llUin and a nested TUserInfo. writeTo and readFrom walk the tags
 * in the same ascending order. Only tag 8, sResourceId, is optional: the other tags must be
 * present when reading.
 */
package LandaLor;

import TelreZo.TUserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRecommRecord extends JceStruct
{
	public int iPos = 0;
	public int iTagId = 0;
	public String sPicUrl = "";
	public String sPicIconName = "";
	public String sRecomm = "";
	public TJumpActionInfo stJumpActionInfo = null;
	public long llUin = 0L;
	public TUserInfo stUser = null;
	public String sResourceId = "";
	/**
	 * These are the prototypes for tags 5 and 7; they are created on the first readFrom and shared
	 * by all instances.
	 */
	static TJumpActionInfo cache_stJumpActionInfo;
	static TUserInfo cache_stUser;

	public TRecommRecord()
	{
	}

	public TRecommRecord(int iPos, int iTagId, String sPicUrl, String sPicIconName, String sRecomm, TJumpActionInfo stJumpActionInfo, long llUin, TUserInfo stUser, String sResourceId)
	{
		this.iPos = iPos;
		this.iTagId = iTagId;
		this.sPicUrl = sPicUrl;
		this.sPicIconName = sPicIconName;
		this.sRecomm = sRecomm;
		this.stJumpActionInfo = stJumpActionInfo;
		this.llUin = llUin;
		this.stUser = stUser;
		this.sResourceId = sResourceId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iPos, 0);
		_os.write(this.iTagId, 1);
		_os.write(this.sPicUrl, 2);
		_os.write(this.sPicIconName, 3);
		_os.write(this.sRecomm, 4);
		_os.write(this.stJumpActionInfo, 5);
		_os.write(this.llUin, 6);
		_os.write(this.stUser, 7);
		// A null sResourceId leaves tag 8 out of the encoding instead of writing it.
		if (this.sResourceId != null)
		_os.write(this.sResourceId, 8);
	}

	public void readFrom(JceInputStream _is)
	{
		this.iPos = _is.read(this.iPos, 0, true);
		this.iTagId = _is.read(this.iTagId, 1, true);
		this.sPicUrl = _is.readString(2, true);
		this.sPicIconName = _is.readString(3, true);
		this.sRecomm = _is.readString(4, true);
		if (cache_stJumpActionInfo == null) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}

		this.stJumpActionInfo = ((TJumpActionInfo)_is.read(cache_stJumpActionInfo, 5, true));
		this.llUin = _is.read(this.llUin, 6, true);
		if (cache_stUser == null) {
			cache_stUser = new TUserInfo();
		}

		this.stUser = ((TUserInfo)_is.read(cache_stUser, 7, true));
		// This read is not required, so an encoding that lacks tag 8 still decodes.
		this.sResourceId = _is.readString(8, false);
	}
}
