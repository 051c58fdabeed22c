/*
 * Request struct with llUin at tag 0 and iPlat at tag 1, encoded and decoded as JCE in that tag
 * order.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetAppMainCommReq extends JceStruct
{
	public long llUin = 0L;
	public int iPlat = 0;

	public TGetAppMainCommReq()
	{
	}

	public TGetAppMainCommReq(long llUin, int iPlat)
	{
		this.llUin = llUin;
		this.iPlat = iPlat;
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.llUin, 0);
		outputStream.write(this.iPlat, 1);
	}

	public void readFrom(JceInputStream inputStream)
	{
		this.llUin = inputStream.read(this.llUin, 0, true);
		// iPlat is optional on read; its default of 0 equals EPlatType._RF_ANDROID.
		this.iPlat = inputStream.read(this.iPlat, 1, false);
	}
}
