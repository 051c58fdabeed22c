/*
 * Video record serialized as a JCE struct: writeTo emits the eight fields under tags 0 to 7, and
 * readFrom reads every one back as required, so the tag numbers in both methods must stay aligned.
 * The nested user and jump-action structs are decoded through static prototypes shared by all
 * instances.
 */
package LandaLor;

import TelreZo.TUserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THotTalkVideoRecord extends JceStruct
{
	public int iPos = 0;
	public String sTitle = "";
	public TUserInfo stUser = null;
	public int iTime = 0;
	public int iSupportNum = 0;
	public int iReplyNum = 0;
	public TJumpActionInfo stJumpActionInfo = null;
	public int iGameId = 0;

	public THotTalkVideoRecord()
	{
	}

	public THotTalkVideoRecord(int iPos, String sTitle, TUserInfo stUser, int iTime, int iSupportNum, int iReplyNum, TJumpActionInfo stJumpActionInfo, int iGameId)
	{
		this.iPos = iPos;
		this.sTitle = sTitle;
		this.stUser = stUser;
		this.iTime = iTime;
		this.iSupportNum = iSupportNum;
		this.iReplyNum = iReplyNum;
		this.stJumpActionInfo = stJumpActionInfo;
		this.iGameId = iGameId;
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.iPos, 0);
		outputStream.write(this.sTitle, 1);
		outputStream.write(this.stUser, 2);
		outputStream.write(this.iTime, 3);
		outputStream.write(this.iSupportNum, 4);
		outputStream.write(this.iReplyNum, 5);
		outputStream.write(this.stJumpActionInfo, 6);
		outputStream.write(this.iGameId, 7);
	}

	/**
	 * Created on first use in readFrom and passed to the stream as the types to decode at tags 2
	 * and 6; being static, they are shared across instances.
	 */
	static TUserInfo cache_stUser;
	static TJumpActionInfo cache_stJumpActionInfo;

	public void readFrom(JceInputStream inputStream)
	{
		this.iPos = inputStream.read(this.iPos, 0, true);
		this.sTitle = inputStream.readString(1, true);
		if (cache_stUser == null)
		{
			cache_stUser = new TUserInfo();
		}
		this.stUser = ((TUserInfo)inputStream.read(cache_stUser, 2, true));
		this.iTime = inputStream.read(this.iTime, 3, true);
		this.iSupportNum = inputStream.read(this.iSupportNum, 4, true);
		this.iReplyNum = inputStream.read(this.iReplyNum, 5, true);
		if (cache_stJumpActionInfo == null)
		{
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		this.stJumpActionInfo = ((TJumpActionInfo)inputStream.read(cache_stJumpActionInfo, 6, true));
		// iGameId is an int here, unlike the long llGameId in TGameIdFId, and it is required as
		// well.
		this.iGameId = inputStream.read(this.iGameId, 7, true);
	}
}
