package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BangbangInfo extends JceStruct
{

	public String gameName = "";
	public String pageUrl = "";
	public String gameId = "";

	public BangbangInfo()
	{
	}

	public BangbangInfo(String gameName, String pageUrl, String gameId)
	{
		this.gameName = gameName;
		this.pageUrl = pageUrl;
		this.gameId = gameId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(gameName, 0);
		_os.write(pageUrl, 1);
		// Tag 2 is skipped when gameId is null, matching readFrom, which reads it with the
		// required flag off.
		if (gameId != null)
		{
			_os.write(gameId, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		gameName = _is.readString(0, true);
		pageUrl = _is.readString(1, true);
		gameId = _is.readString(2, false);
	}
}
