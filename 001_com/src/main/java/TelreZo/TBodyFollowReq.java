/*
 * Carries a follow request: the daVUin long at tag 0 and an int operate code at tag 1. Both are
 * required when read back.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyFollowReq extends JceStruct
{

	public long daVUin = 0;
	public int operate = 0;

	public TBodyFollowReq()
	{
	}
	public TBodyFollowReq(long daVUin, int operate)
	{
		this.daVUin = daVUin;
		this.operate = operate;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(daVUin, 0);
	  _os.write(operate, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.daVUin = _is.read(daVUin, 0, true);
	  this.operate = _is.read(operate, 1, true);
	}

}
