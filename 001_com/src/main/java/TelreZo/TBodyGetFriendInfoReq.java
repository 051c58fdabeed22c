/*
 * Carries a friend-info request whose only field, the friend's uin, is a long at tag 0 that
 * readFrom requires.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFriendInfoReq extends JceStruct
{

	public long friendUin = 0;

	public TBodyGetFriendInfoReq()
	{
	}
	public TBodyGetFriendInfoReq(long friendUin)
	{
		this.friendUin = friendUin;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(friendUin, 0);
	}

	public void readFrom(JceInputStream _is) {
	  this.friendUin = _is.read(friendUin, 0, true);
	}

}
