/*
 * Board summary as a JCE struct whose six fields travel under tags 0 to 5, in the same order in
 * writeTo and readFrom. Tags 0 to 3 are read as required and tags 4 and 5 as optional. The nested
 * jump-action struct is decoded through a shared static prototype.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBoardInfo extends JceStruct
{
	public String sBoardName = "";
	public String sBoardPicUrl = "";
	public int iTotalPostNum = 0;
	public TJumpActionInfo stJumpActionInfo = null;
	public int iUserCount = 0;
	public int iTopicCount = 0;

	public TBoardInfo()
	{
	}

	public TBoardInfo(String sBoardName, String sBoardPicUrl, int iTotalPostNum, TJumpActionInfo stJumpActionInfo, int iUserCount, int iTopicCount)
	{
		this.sBoardName = sBoardName;
		this.sBoardPicUrl = sBoardPicUrl;
		this.iTotalPostNum = iTotalPostNum;
		this.stJumpActionInfo = stJumpActionInfo;
		this.iUserCount = iUserCount;
		this.iTopicCount = iTopicCount;
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.sBoardName, 0);
		outputStream.write(this.sBoardPicUrl, 1);
		outputStream.write(this.iTotalPostNum, 2);
		outputStream.write(this.stJumpActionInfo, 3);
		outputStream.write(this.iUserCount, 4);
		outputStream.write(this.iTopicCount, 5);
	}

	/**
	 * Lazily created prototype that tells the stream which struct to decode at tag 3; it is
	 * static, so all instances share it.
	 */
	static TJumpActionInfo cache_stJumpActionInfo;

	public void readFrom(JceInputStream inputStream)
	{
		this.sBoardName = inputStream.readString(0, true);
		this.sBoardPicUrl = inputStream.readString(1, true);
		this.iTotalPostNum = inputStream.read(this.iTotalPostNum, 2, true);
		if (cache_stJumpActionInfo == null)
		{
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		this.stJumpActionInfo = ((TJumpActionInfo)inputStream.read(cache_stJumpActionInfo, 3, true));
		// The counts at tags 4 and 5 are optional reads, yet writeTo always emits them.
		this.iUserCount = inputStream.read(this.iUserCount, 4, false);
		this.iTopicCount = inputStream.read(this.iTopicCount, 5, false);
	}
}
