/*
 * Paged list request holding an authorCategory code, a length, a pageStamp and someoneuin under
 * tags 0 to 3. writeTo skips tag 2 when pageStamp is null.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFeedListReq extends JceStruct
{

	public int											authorCategory	= 0;

	public int											length			= 0;

	public String										pageStamp		= "";

	public long											someoneuin		= 0;

	public TBodyGetFeedListReq()
	{
	}

	public TBodyGetFeedListReq(int authorCategory, int length, String pageStamp, long someoneuin)
	{
		this.authorCategory = authorCategory;
		this.length = length;
		this.pageStamp = pageStamp;
		this.someoneuin = someoneuin;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(authorCategory, 0);
		_os.write(length, 1);
		if (null != pageStamp)
		{
			_os.write(pageStamp, 2);
		}
		_os.write(someoneuin, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		// Only authorCategory is required. length and someoneuin fall back to their current values
		// when absent, and pageStamp is read as an optional string.
		this.authorCategory = _is.read(authorCategory, 0, true);
		this.length = _is.read(length, 1, false);
		this.pageStamp = _is.readString(2, false);
		this.someoneuin = _is.read(someoneuin, 3, false);
	}
}
