/*
 * Carries a delete-friend confirmation whose only field, the friend's uin, travels as a long at
 * tag 0 and is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyDeleteFriendConfirmReq extends JceStruct
{

	public long friendUin = 0;

	public TBodyDeleteFriendConfirmReq()
	{
	}
	public TBodyDeleteFriendConfirmReq(long friendUin)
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
