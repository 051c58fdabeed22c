/*
 * Record holding a position, picture URL, title and jump action, serialized as a JCE struct under
 * tags 0 to 3. Every tag is required on read, and the read order matches writeTo.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFunRecord extends JceStruct
{
	public int iPos = 0;
	public String sPicUrl = "";
	public String sTitle = "";
	public TJumpActionInfo stJumpActionInfo = null;

	public TFunRecord()
	{
	}

	public TFunRecord(int iPos, String sPicUrl, String sTitle, TJumpActionInfo stJumpActionInfo)
	{
		this.iPos = iPos;
		this.sPicUrl = sPicUrl;
		this.sTitle = sTitle;
		this.stJumpActionInfo = stJumpActionInfo;
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.iPos, 0);
		outputStream.write(this.sPicUrl, 1);
		outputStream.write(this.sTitle, 2);
		outputStream.write(this.stJumpActionInfo, 3);
	}

	/**
	 * Static prototype built on the first readFrom and reused by every instance to tell the stream
	 * which struct to decode at tag 3.
	 */
	static TJumpActionInfo cache_stJumpActionInfo;

	public void readFrom(JceInputStream inputStream)
	{
		this.iPos = inputStream.read(this.iPos, 0, true);
		this.sPicUrl = inputStream.readString(1, true);
		this.sTitle = inputStream.readString(2, true);
		if (cache_stJumpActionInfo == null)
		{
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		this.stJumpActionInfo = ((TJumpActionInfo)inputStream.read(cache_stJumpActionInfo, 3, true));
	}
}
