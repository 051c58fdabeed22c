/*
 * Describes where a feed comes from as a JCE struct with tags 0 to 4: a source name, an action
 * type and URL, a game id and a description. Every tag is optional: writeTo omits null strings,
 * and readFrom reads all tags with the required flag off.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedSourceInfo extends JceStruct
{
	public String sourceName = "";

	public int actionType = 0;

	public String actionUrl = "";

	public long gameId = 0L;

	public String sourceDesc = "";

	public TFeedSourceInfo()
	{
	}

	public TFeedSourceInfo(String sourceName, int actionType, String actionUrl, long gameId, String sourceDesc)
	{
		this.sourceName = sourceName;
		this.actionType = actionType;
		this.actionUrl = actionUrl;
		this.gameId = gameId;
		this.sourceDesc = sourceDesc;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != sourceName)
		{
			_os.write(sourceName, 0);
		}
		_os.write(actionType, 1);
		if (null != actionUrl)
		{
			_os.write(actionUrl, 2);
		}
		_os.write(gameId, 3);
		if (null != sourceDesc)
		{
			_os.write(sourceDesc, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.sourceName = _is.readString(0, false);
		// For the numeric tags, the current field value is passed as the fallback for an absent
		// tag, so a freshly constructed instance keeps 0 there.
		this.actionType = _is.read(actionType, 1, false);
		this.actionUrl = _is.readString(2, false);
		this.gameId = _is.read(gameId, 3, false);
		this.sourceDesc = _is.readString(4, false);
	}
}
