/*
 * Holds a list of TSimpleUserInfo entries at JCE tag 0. writeTo writes the list with no null
 * check, and readFrom reads it back under the same tag with the tag marked required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetQQFriendByGroupResp extends JceStruct
{
	public ArrayList friendInfos = null;

	public TBodyGetQQFriendByGroupResp()
	{
	}

	public TBodyGetQQFriendByGroupResp(ArrayList friendInfos)
	{
		this.friendInfos = friendInfos;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.friendInfos, 0);
	}

	/**
	 * Static prototype shared by all instances and created on the first readFrom; its single
	 * element fixes the decoded type.
	 */
	static ArrayList cache_friendInfos;

	public void readFrom(JceInputStream _is)
	{
		if (cache_friendInfos == null) {
			cache_friendInfos = new ArrayList();
			TSimpleUserInfo tmp0 = new TSimpleUserInfo();
			cache_friendInfos.add(tmp0);
		}
		this.friendInfos = ((ArrayList)_is.read(cache_friendInfos, 0, true));
	}
}
