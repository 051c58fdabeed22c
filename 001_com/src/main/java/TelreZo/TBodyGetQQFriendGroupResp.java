/*
 * Holds a list of TQQFriendGroup entries at JCE tag 0. writeTo writes the list with no null check,
 * and readFrom reads it back under the same tag with the tag marked required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetQQFriendGroupResp extends JceStruct
{
	public ArrayList friendGroups = null;

	public TBodyGetQQFriendGroupResp()
	{
	}

	public TBodyGetQQFriendGroupResp(ArrayList friendGroups)
	{
		this.friendGroups = friendGroups;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.friendGroups, 0);
	}

	/**
	 * Static prototype shared by all instances and created on the first readFrom; its single
	 * element fixes the decoded type.
	 */
	static ArrayList cache_friendGroups;

	public void readFrom(JceInputStream _is)
	{
		if (cache_friendGroups == null) {
			cache_friendGroups = new ArrayList();
			TQQFriendGroup tmp0 = new TQQFriendGroup();
			cache_friendGroups.add(tmp0);
		}
		this.friendGroups = ((ArrayList)_is.read(cache_friendGroups, 0, true));
	}
}
