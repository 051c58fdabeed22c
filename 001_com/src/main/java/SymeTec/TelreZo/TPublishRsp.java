/*
 * Response message for a publish request, carrying the topic id plus two strings under JCE tags 0
 * to 2, so writeTo and readFrom must keep those tags aligned.
 */
package SymeTec.TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * @brief imp返回的结构
 *
 */
public final class TPublishRsp extends JceStruct
{
	public long topic_id = 0;   // 话题ID 
	public String url ="";   // 返回的数据信息: 
	public String errorinfo =""; // 错误信息，包括错误码和错误内容等 

	public TPublishRsp()
	{
	}

	public TPublishRsp(long topic_id, String url, String errorinfo)
	{
		this.topic_id = topic_id;
		this.url = url;
		this.errorinfo = errorinfo;
	}

	/**
	 * topic_id is always written, while null strings are skipped, which leaves their tags absent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(topic_id, 0);
		if (url != null)
		{
			_os.write(url, 1);
		}
		if (errorinfo != null)
		{
			_os.write(errorinfo, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		topic_id = _is.read(topic_id, 0, false);
		url = _is.readString(1, false);
		errorinfo = _is.readString(2, false);
	}
}
