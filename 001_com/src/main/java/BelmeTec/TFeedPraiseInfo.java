/*
 * Records one praise on a feed as a JCE struct: the praising user's TFeedUserInfo under tag 0 and
 * the praise time under tag 1. Both tags are required when decoding.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedPraiseInfo extends JceStruct
{
	/**
	 * Shared by every instance and created on the first readFrom, this object is only handed to
	 * the stream as a template that tells it which struct type tag 0 holds.
	 */
	static TFeedUserInfo	cache_praiserInfo	= null;

	public TFeedUserInfo	praiserInfo			= null;

	public int				praiseTime			= 0;

	public TFeedPraiseInfo()
	{
	}

	public TFeedPraiseInfo(TFeedUserInfo praiserInfo,int praiseTime)
	{
		this.praiserInfo = praiserInfo;
		this.praiseTime = praiseTime;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(praiserInfo, 0);
		_os.write(praiseTime, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_praiserInfo == null)
		{
			cache_praiserInfo = new TFeedUserInfo();
		}
		this.praiserInfo = (TFeedUserInfo) _is.read(cache_praiserInfo, 0, true);
		this.praiseTime = _is.read(praiseTime, 1, true);
	}
}
