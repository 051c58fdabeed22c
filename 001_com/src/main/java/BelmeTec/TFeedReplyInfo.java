/*
 * Describes one reply on a feed as a JCE struct with tags 0 to 4: reply id, text, the replying
 * user, creation time and a second user in aterInfo. All five tags are required on read. The two
 * user fields are nested TFeedUserInfo structs, decoded with static templates that are created
 * lazily.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedReplyInfo extends JceStruct
{
	static TFeedUserInfo cache_aterInfo = null;

	static TFeedUserInfo cache_replyerInfo = null;

	public long replyId = 0L;

	public String content = "";

	public TFeedUserInfo replyerInfo = null;

	public int createTime = 0;

	public TFeedUserInfo aterInfo = null;

	public TFeedReplyInfo()
	{
	}

	public TFeedReplyInfo(long replyId, String content, TFeedUserInfo replyerInfo, int createTime, TFeedUserInfo aterInfo)
	{
		this.replyId = replyId;
		this.content = content;
		this.replyerInfo = replyerInfo;
		this.createTime = createTime;
		this.aterInfo = aterInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(replyId, 0);
		_os.write(content, 1);
		_os.write(replyerInfo, 2);
		_os.write(createTime, 3);
		_os.write(aterInfo, 4);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.replyId = _is.read(replyId, 0, true);
		this.content = _is.readString(1, true);
		// Each nested user tag gets its own static template, built on first use and then reused by
		// all later reads of any instance.
		if (cache_replyerInfo == null)
		{
			cache_replyerInfo = new TFeedUserInfo();
		}
		this.replyerInfo = (TFeedUserInfo) _is.read(cache_replyerInfo, 2, true);
		this.createTime = _is.read(createTime, 3, true);
		if (null == cache_aterInfo)
		{
			cache_aterInfo = new TFeedUserInfo();
		}
		this.aterInfo = (TFeedUserInfo) _is.read(cache_aterInfo, 4, true);
	}

}
