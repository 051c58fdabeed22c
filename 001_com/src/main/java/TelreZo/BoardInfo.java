package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BoardInfo extends JceStruct
{

	public String name = "";
	public String iconUrl = "";
	public String pageUrl = "";

	public BoardInfo()
	{
	}

	public BoardInfo(String name, String iconUrl, String pageUrl)
	{
		this.name = name;
		this.iconUrl = iconUrl;
		this.pageUrl = pageUrl;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(name, 0);
		_os.write(iconUrl, 1);
		_os.write(pageUrl, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// All three tags are read as required, unlike BangbangInfo's optional tag 2.
		name = _is.readString(0, true);
		iconUrl = _is.readString(1, true);
		pageUrl = _is.readString(2, true);
	}
}
