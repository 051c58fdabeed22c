/*
 * Identifies one user in feed data as a JCE struct with tags 0 to 3: a uin, a user type, and an
 * optional face and nickName. The numeric tags 0 and 1 are always written and are required on
 * read. The string tags are skipped when null and read as optional.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFeedUserInfo extends JceStruct
{
	public long uin = 0L;

	public int userType = 0;

	public String face = "";

	public String nickName = "";

	public TFeedUserInfo()
	{
	}

	public TFeedUserInfo(long uin, int userType, String face, String nickName)
	{
		this.uin = uin;
		this.userType = userType;
		this.face = face;
		this.nickName = nickName;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(uin, 0);
		_os.write(userType, 1);
		if (null != face)
		{
			_os.write(face, 2);
		}
		if (null != nickName)
		{
			_os.write(nickName, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.uin = _is.read(uin, 0, true);
		this.userType = _is.read(userType, 1, true);
		this.face = _is.readString(2, false);
		this.nickName = _is.readString(3, false);
	}
}
