/*
 * Holds a simple content card as a JCE struct with tags 0 to 5: title, content text, picture URL,
 * an action type, an action URL and actiongameId. Every tag is optional. writeTo skips null
 * strings but always writes actionType, and readFrom reads all six tags with the required flag
 * off.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSimpleContent extends JceStruct
{
	public String title = "";

	public String content = "";

	public String picUrl = "";

	public int actionType = 0;

	public String actionURL = "";

	public String actiongameId = "";

	public TSimpleContent()
	{
	}

	public TSimpleContent(String title, String content, String picUrl, int actionType, String actionURL, String actiongameId)
	{
		this.title = title;
		this.content = content;
		this.picUrl = picUrl;
		this.actionType = actionType;
		this.actionURL = actionURL;
		this.actiongameId = actiongameId;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != title)
		{
			_os.write(title, 0);
		}
		if (null != content)
		{
			_os.write(content, 1);
		}
		if (null != picUrl)
		{
			_os.write(picUrl, 2);
		}
		_os.write(actionType, 3);
		if (null != actionURL)
		{
			_os.write(actionURL, 4);
		}

		// actiongameId travels as a string under tag 5, while TFeedSourceInfo sends its game id as
		// a long, so values moving between the two need converting.
		if (null != actiongameId)
		{
			_os.write(actiongameId, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.title = _is.readString(0, false);
		this.content = _is.readString(1, false);
		this.picUrl = _is.readString(2, false);
		this.actionType = _is.read(actionType, 3, false);
		this.actionURL = _is.readString(4, false);
		this.actiongameId = _is.readString(5, false);
	}
}
