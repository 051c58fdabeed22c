/*
 * Paged request body for a feed, holding feedId, a length and a pageStamp string under tags 0 to
 * 2.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFeedCommentReq extends JceStruct
{

	public long											feedId		= 0;

	public int											length		= 0;

	public String										pageStamp	= "";

	public TBodyGetFeedCommentReq()
	{
	}

	public TBodyGetFeedCommentReq(long feedId, int length, String pageStamp)
	{
		this.feedId = feedId;
		this.length = length;
		this.pageStamp = pageStamp;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedId, 0);
		_os.write(length, 1);
		// A null pageStamp means tag 2 is skipped, which readFrom accepts because it reads that
		// tag as optional.
		if (null != pageStamp)
		{
			_os.write(pageStamp, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.feedId = _is.read(feedId, 0, true);
		this.length = _is.read(length, 1, false);
		this.pageStamp = _is.readString(2, false);
	}
}
