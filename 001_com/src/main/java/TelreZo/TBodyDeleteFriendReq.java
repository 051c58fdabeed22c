/*
 * Carries a delete-friend request whose only field, the friend's uin, travels at tag 0 and must be
 * present when readFrom decodes it.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyDeleteFriendReq extends JceStruct
{

	public long friendUin = 0;

	public TBodyDeleteFriendReq()
	{
	}
	public TBodyDeleteFriendReq(long friendUin)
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
