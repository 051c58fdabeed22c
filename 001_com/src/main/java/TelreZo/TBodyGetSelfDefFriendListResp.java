/*
 * Encodes and decodes a response holding a required short total at tag 0 and two optional lists of
 * TFriendInfoV2 entries at tags 1 and 2. writeTo skips either list when it is null, and readFrom
 * does not require either list tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetSelfDefFriendListResp extends JceStruct
{
	public short total = 0;
	public ArrayList friendList = null;
	public ArrayList blackList = null;

	public TBodyGetSelfDefFriendListResp()
	{
	}

	public TBodyGetSelfDefFriendListResp(short total, ArrayList friendList, ArrayList blackList)
	{
		this.total = total;
		this.friendList = friendList;
		this.blackList = blackList;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.total, 0);
		if (null != this.friendList)
		{
			_os.write(this.friendList, 1);
		}
		if (null != this.blackList)
		{
			_os.write(this.blackList, 2);
		}
	}

	/**
	 * Two separate prototype lists with the same TFriendInfoV2 element type, one for each tag.
	 * Each is built the first time readFrom reaches it and is then reused by every instance.
	 */
	static ArrayList cache_friendList;
	static ArrayList cache_blackList;

	public void readFrom(JceInputStream _is)
	{
		this.total = _is.read(this.total, 0, true);

		if (cache_friendList == null) {
			cache_friendList = new ArrayList();
			TFriendInfoV2 tmp0 = new TFriendInfoV2();
			cache_friendList.add(tmp0);
		}
		this.friendList = ((ArrayList)_is.read(cache_friendList, 1, false));

		if (cache_blackList == null) {
			cache_blackList = new ArrayList();
			TFriendInfoV2 tmp0 = new TFriendInfoV2();
			cache_blackList.add(tmp0);
		}
		this.blackList = ((ArrayList)_is.read(cache_blackList, 2, false));
	}
}
