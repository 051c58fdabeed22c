/*
 * Request body of three longs, written under tags 0 to 2 and read back from the same tags.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyDeleteFeedCommentReq extends JceStruct
{

	public long											feedId		= 0;

	public long											commentId	= 0;

	public long											replyId		= 0;

	public TBodyDeleteFeedCommentReq()
	{
	}

	public TBodyDeleteFeedCommentReq(long feedId, long commentId, long replyId)
	{
		this.feedId = feedId;
		this.commentId = commentId;
		this.replyId = replyId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedId, 0);
		_os.write(commentId, 1);
		_os.write(replyId, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// Only feedId is required, and the other two fields keep their current values when their
		// tags are absent.
		this.feedId = _is.read(feedId, 0, true);
		this.commentId = _is.read(commentId, 1, false);
		this.replyId = _is.read(replyId, 2, false);
	}
}
