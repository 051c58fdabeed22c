/*
 * Response body wrapping one TFeedDetailInfo under required JCE tag 0.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFeedDetailRsp extends JceStruct
{

	public TFeedDetailInfo								feedDetailInfo	= null;

	public TBodyGetFeedDetailRsp()
	{
	}

	public TBodyGetFeedDetailRsp(TFeedDetailInfo feedDetailInfo)
	{
		this.feedDetailInfo = feedDetailInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedDetailInfo, 0);
	}

	/**
	 * Created lazily on the first readFrom and shared by all instances, this object is passed to
	 * read as the struct of the type to decode at tag 0.
	 */
	static TFeedDetailInfo	cache_feedDetailInfo;

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_feedDetailInfo)
		{
			cache_feedDetailInfo = new TFeedDetailInfo();
		}
		this.feedDetailInfo = (TFeedDetailInfo) _is.read(cache_feedDetailInfo, 0, true);
	}
}
