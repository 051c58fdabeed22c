/*
 * Wraps one search ID string as required JCE tag 0, written by writeTo and read back by readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySearchUserInfoReq extends JceStruct
{

	public TBodySearchUserInfoReq()
	{
		this.searchId = "";
	}

	public TBodySearchUserInfoReq(String searchId)
	{
		this.searchId = "";
		this.searchId = searchId;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(searchId, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// A missing tag 0 makes decoding fail.
		searchId = jceinputstream.readString(0, true);
	}

	public String searchId;
}
