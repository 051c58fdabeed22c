/*
 * Request body that carries a comment for a feed through JCE encoding: writeTo puts the four
 * fields under tags 0 to 3, and readFrom reads them back from the same tags.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyAddFeedCommentReq extends JceStruct
{

	public long											feedId		= 0;

	public String										content		= "";

	public long											commentId	= 0;

	public long											replyId		= 0;

	public TBodyAddFeedCommentReq()
	{
	}

	public TBodyAddFeedCommentReq(long feedId, String content, long commentId, long replyId)
	{
		this.feedId = feedId;
		this.content = content;
		this.commentId = commentId;
		this.replyId = replyId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedId, 0);
		_os.write(content, 1);
		_os.write(commentId, 2);
		_os.write(replyId, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		// feedId and content are read as required tags, while commentId and replyId are optional
		// and pass their current field value as the fallback.
		this.feedId = _is.read(feedId, 0, true);
		this.content = _is.readString(1, true);
		this.commentId = _is.read(commentId, 2, false);
		this.replyId = _is.read(replyId, 3, false);
	}
}
