/*
 * Request body with one feedId, written under tag 0 and read back from tag 0 as a required field.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFeedDetailReq extends JceStruct
{

	public long											feedId	= 0;

	public TBodyGetFeedDetailReq()
	{
	}

	public TBodyGetFeedDetailReq(long feedId)
	{
		this.feedId = feedId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedId, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		this.feedId = _is.read(feedId, 0, true);
	}
}
