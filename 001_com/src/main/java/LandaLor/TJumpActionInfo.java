/*
 * Holds a jump target made of URL, id and type as JCE tags 0, 1 and 2; writeTo emits them in that
 * order, and readFrom requires all three.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TJumpActionInfo extends JceStruct
{
	public String sUrl = "";
	public String sId = "";
	public int iType = 0;

	public TJumpActionInfo()
	{
	}

	public TJumpActionInfo(String sUrl, String sId, int iType)
	{
		this.sUrl = sUrl;
		this.sId = sId;
		this.iType = iType;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sUrl, 0);
		_os.write(this.sId, 1);
		_os.write(this.iType, 2);
	}

	/**
	 * Tags are read in the same ascending order that writeTo emits them.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.sUrl = _is.readString(0, true);
		this.sId = _is.readString(1, true);
		this.iType = _is.read(this.iType, 2, true);
	}
}
