/*
 * Carries one record as a JCE struct: writeTo emits its nine fields under tags 0 to 8, and
 * readFrom reads them back under the same tags, so both methods must change together. Tags 0 to 5
 * are read as required and tags 6 to 8 as optional. The nested user and jump-action structs are
 * decoded through static prototype instances shared by every record.
 */
package LandaLor;

import TelreZo.TUserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBarRecord extends JceStruct
{
	public int iPos = 0;
	public String sTitle = "";
	public long llUin = 0L;
	public TUserInfo stUser = null;
	public int iReplyNum = 0;
	public TJumpActionInfo stJumpActionInfo = null;
	public int iSupportNum = 0;
	public String sBoardName = "";
	public TJumpActionInfo stBoardJumpActionInfo = null;

	public TBarRecord()
	{
	}

	public TBarRecord(int iPos, String sTitle, long llUin, TUserInfo stUser, int iReplyNum, TJumpActionInfo stJumpActionInfo, int iSupportNum, String sBoardName, TJumpActionInfo stBoardJumpActionInfo)
	{
		this.iPos = iPos;
		this.sTitle = sTitle;
		this.llUin = llUin;
		this.stUser = stUser;
		this.iReplyNum = iReplyNum;
		this.stJumpActionInfo = stJumpActionInfo;
		this.iSupportNum = iSupportNum;
		this.sBoardName = sBoardName;
		this.stBoardJumpActionInfo = stBoardJumpActionInfo;
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.iPos, 0);
		outputStream.write(this.sTitle, 1);
		outputStream.write(this.llUin, 2);
		outputStream.write(this.stUser, 3);
		outputStream.write(this.iReplyNum, 4);
		outputStream.write(this.stJumpActionInfo, 5);
		outputStream.write(this.iSupportNum, 6);
		// Tags 7 and 8 are written only when set, matching their optional reads; the other fields
		// are passed to the stream unconditionally.
		if (this.sBoardName != null)
			outputStream.write(this.sBoardName, 7);
		if (this.stBoardJumpActionInfo != null)
			outputStream.write(this.stBoardJumpActionInfo, 8);
	}

	/**
	 * Prototypes are created on first read and handed to the stream to name the struct type to
	 * decode; being static, they are shared by all records.
	 */
	static TUserInfo cache_stUser;
	static TJumpActionInfo cache_stJumpActionInfo;
	static TJumpActionInfo cache_stBoardJumpActionInfo;

	public void readFrom(JceInputStream inputStream)
	{
		this.iPos = inputStream.read(this.iPos, 0, true);
		this.sTitle = inputStream.readString(1, true);
		this.llUin = inputStream.read(this.llUin, 2, true);
		if (cache_stUser == null)
		{
			cache_stUser = new TUserInfo();
		}
		this.stUser = ((TUserInfo)inputStream.read(cache_stUser, 3, true));
		this.iReplyNum = inputStream.read(this.iReplyNum, 4, true);
		if (cache_stJumpActionInfo == null)
		{
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		this.stJumpActionInfo = ((TJumpActionInfo)inputStream.read(cache_stJumpActionInfo, 5, true));
		// From tag 6 on, reads pass false for the required flag, so these trailing fields are
		// optional on input.
		this.iSupportNum = inputStream.read(this.iSupportNum, 6, false);
		this.sBoardName = inputStream.readString(7, false);
		if (cache_stBoardJumpActionInfo == null)
		{
			cache_stBoardJumpActionInfo = new TJumpActionInfo();
		}
		this.stBoardJumpActionInfo = ((TJumpActionInfo)inputStream.read(cache_stBoardJumpActionInfo, 8, false));
	}
}
