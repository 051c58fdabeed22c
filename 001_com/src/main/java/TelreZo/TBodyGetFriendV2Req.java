/*
 * Carries a friend-list request with a short index at tag 0 and a short count at tag 1. Both are
 * required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFriendV2Req extends JceStruct
{

	public short index = 0;
	public short count = 0;

	public TBodyGetFriendV2Req()
	{
	}
	public TBodyGetFriendV2Req(short index, short count)
	{
		this.index = index;
		this.count = count;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(index, 0);
	  _os.write(count, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.index = _is.read(index, 0, true);
	  this.count = _is.read(count, 1, true);
	}

}
