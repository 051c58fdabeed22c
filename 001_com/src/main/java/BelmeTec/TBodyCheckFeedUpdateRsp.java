/*
 * Response body holding two counts and two strings, encoded as JCE tags 0 to 3. writeTo leaves out
 * a string tag when its field is null. readFrom treats all four tags as optional, so a sender may
 * omit either string.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCheckFeedUpdateRsp extends JceStruct
{

	public int											myNoticeCount		= 0;

	public String										myNoticeFaceUrl		= "";

	public int											friendNewFeedCount	= 0;

	public String										friendNewFeedUrl	= "";

	public TBodyCheckFeedUpdateRsp()
	{
	}

	public TBodyCheckFeedUpdateRsp(int myNoticeCount, String myNoticeFaceUrl, int friendNewFeedCount,
			String friendNewFeedUrl)
	{
		this.myNoticeCount = myNoticeCount;
		this.myNoticeFaceUrl = myNoticeFaceUrl;
		this.friendNewFeedCount = friendNewFeedCount;
		this.friendNewFeedUrl = friendNewFeedUrl;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(myNoticeCount, 0);
		// When this field is null, tag 1 is simply missing from the output instead of being
		// written.
		if (null != myNoticeFaceUrl)
		{
			_os.write(myNoticeFaceUrl, 1);
		}
		_os.write(friendNewFeedCount, 2);
		if (null != friendNewFeedUrl)
		{
			_os.write(friendNewFeedUrl, 3);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.myNoticeCount = _is.read(myNoticeCount, 0, false);
		this.myNoticeFaceUrl = _is.readString(1, false);
		this.friendNewFeedCount = _is.read(friendNewFeedCount, 2, false);
		this.friendNewFeedUrl = _is.readString(3, false);
	}
}
