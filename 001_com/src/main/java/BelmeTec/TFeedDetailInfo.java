/*
 * Wraps a single TFeedInfo struct under JCE tag 0, which is read as required.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedDetailInfo extends JceStruct
{

	public TFeedInfo									feedInfo	= null;

	public TFeedDetailInfo()
	{
	}

	public TFeedDetailInfo(TFeedInfo feedInfo)
	{
		this.feedInfo = feedInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedInfo, 0);
	}

	/**
	 * Lazily created on the first readFrom and shared class-wide, this instance is handed to read
	 * as the struct type to decode.
	 */
	static TFeedInfo	cache_feedInfo;

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_feedInfo)
		{
			cache_feedInfo = new TFeedInfo();
		}
		this.feedInfo = (TFeedInfo) _is.read(cache_feedInfo, 0, true);
	}
}
