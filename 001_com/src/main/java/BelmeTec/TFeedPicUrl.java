/*
 * Bundles three image URLs of increasing size as a JCE struct under tags 0, 1 and 2. Every field
 * is optional in both directions: writeTo skips any null URL, and readFrom reads each tag with the
 * required flag off.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedPicUrl extends JceStruct
{
	public String minPicUrl = "";

	public String midPicUrl = "";

	public String maxPicUrl = "";

	public TFeedPicUrl()
	{
	}

	public TFeedPicUrl(String minPicUrl, String midPicUrl, String maxPicUrl)
	{
		this.minPicUrl = minPicUrl;
		this.midPicUrl = midPicUrl;
		this.maxPicUrl = maxPicUrl;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != minPicUrl)
		{
			_os.write(minPicUrl, 0);
		}
		if (null != midPicUrl)
		{
			_os.write(midPicUrl, 1);
		}
		if (null != maxPicUrl)
		{
			_os.write(maxPicUrl, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.minPicUrl = _is.readString(0, false);
		this.midPicUrl = _is.readString(1, false);
		this.maxPicUrl = _is.readString(2, false);
	}
}
