/*
 * Request body pairing a feedId with an int praiseOper, written as tags 0 and 1. readFrom requires
 * both tags, so neither may be missing from the input.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyDoFeedPraiseReq extends JceStruct
{

	public long											feedId		= 0;

	public int											praiseOper	= 0;

	public TBodyDoFeedPraiseReq()
	{
	}

	public TBodyDoFeedPraiseReq(long feedId, int praiseOper)
	{
		this.feedId = feedId;
		this.praiseOper = praiseOper;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedId, 0);
		_os.write(praiseOper, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		this.feedId = _is.read(feedId, 0, true);
		this.praiseOper = _is.read(praiseOper, 1, true);
	}
}
