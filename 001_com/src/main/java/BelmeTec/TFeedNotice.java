/*
 * Holds one feed notice as a JCE struct with tags 0 to 8: the feed id, the author's id, type, name
 * and face, a notice type, text content, an int timestamp and snapshortUrl. Tags 0 to 7 are
 * written unconditionally and read as required. Tag 8 is the only optional one: it is written only
 * when non-null and read with the required flag off.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedNotice extends JceStruct
{
	public long feedId = 0L;

	public long author = 0L;

	public int authorType = 0;

	public String authorName = "";

	public String authorFace = "";

	public int noticeType = 0;

	public String content = "";

	public int timestamp = 0;

	public String snapshortUrl = "";

	public TFeedNotice()
	{
	}

	public TFeedNotice(long feedId, long author, int authorType, String authorName, String authorFace, int noticeType, String content,
			int timestamp, String snapshortUrl)
	{
		this.feedId = feedId;
		this.author = author;
		this.authorType = authorType;
		this.authorName = authorName;
		this.authorFace = authorFace;
		this.noticeType = noticeType;
		this.content = content;
		this.timestamp = timestamp;
		this.snapshortUrl = snapshortUrl;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(feedId, 0);
		_os.write(author, 1);
		_os.write(authorType, 2);
		_os.write(authorName, 3);
		_os.write(authorFace, 4);
		_os.write(noticeType, 5);
		_os.write(content, 6);
		_os.write(timestamp, 7);
		// A null snapshortUrl leaves tag 8 out of the stream entirely, which readFrom tolerates
		// because it reads that tag as optional.
		if (null != snapshortUrl)
		{
			_os.write(snapshortUrl, 8);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.feedId = _is.read(feedId, 0, true);
		this.author = _is.read(author, 1, true);
		this.authorType = _is.read(authorType, 2, true);
		this.authorName = _is.readString(3, true);
		this.authorFace = _is.readString(4, true);
		this.noticeType = _is.read(noticeType, 5, true);
		this.content = _is.readString(6, true);
		this.timestamp = _is.read(timestamp, 7, true);
		this.snapshortUrl = _is.readString(8, false);
	}
}
