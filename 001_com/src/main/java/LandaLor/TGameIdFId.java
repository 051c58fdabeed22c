/*
 * Pairs a 64-bit llGameId with an int iFId as a JCE struct under tags 0 and 1, both required on
 * read.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameIdFId extends JceStruct
{
	public long llGameId = 0L;
	public int iFId = 0;

	public TGameIdFId()
	{
	}

	public TGameIdFId(long llGameId, int iFId)
	{
		this.llGameId = llGameId;
		this.iFId = iFId;
	}

	public void writeTo(JceOutputStream outputStream)
	{
		outputStream.write(this.llGameId, 0);
		outputStream.write(this.iFId, 1);
	}

	public void readFrom(JceInputStream inputStream)
	{
		// The long default selects a long read, matching the long written at tag 0.
		this.llGameId = inputStream.read(this.llGameId, 0, true);
		this.iFId = inputStream.read(this.iFId, 1, true);
	}
}
