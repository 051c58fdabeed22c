/*
 * Carries a friend-info reply: a required TFriendInfoV2 struct at tag 0 and an optional short
 * iosClose value at tag 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFriendInfoResp extends JceStruct
{
	/**
	 * Static prototype that tells the stream which struct type to decode at tag 0. It is created
	 * on the first readFrom and shared by all instances.
	 */
	static TFriendInfoV2 cache_friendInfo;

	public TFriendInfoV2 friendInfo = null;
	public short iosClose = 0;

	public TBodyGetFriendInfoResp()
	{
	}
	public TBodyGetFriendInfoResp(TFriendInfoV2 friendInfo, short iosClose)
	{
		this.friendInfo = friendInfo;
		this.iosClose = iosClose;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(friendInfo, 0);
	  _os.write(iosClose, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_friendInfo) {
			cache_friendInfo = new TFriendInfoV2();
		}
	  this.friendInfo = (TFriendInfoV2)_is.read(cache_friendInfo, 0, true);
	  this.iosClose = _is.read(iosClose, 1, false);
	}

}
