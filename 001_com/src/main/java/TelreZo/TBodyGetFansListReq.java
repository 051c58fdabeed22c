/*
 * Carries a paged fans-list request for a target uin, with an int page size at tag 1 and a
 * contextData string at tag 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFansListReq extends JceStruct
{

	public long targetUin = 0;
	public int pageSize = 0;
	public String contextData = "";

	public TBodyGetFansListReq()
	{
	}
	public TBodyGetFansListReq(long targetUin, int pageSize, String contextData)
	{
		this.targetUin = targetUin;
		this.pageSize = pageSize;
		this.contextData = contextData;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(targetUin, 0);
	  _os.write(pageSize, 1);
	  // Tag 2 is written only when contextData is non-null. This matches readFrom, which treats
	  // tag 2 as optional, while tags 0 and 1 stay required.
	  if (null != contextData) {
		  _os.write(contextData, 2);
	  }
	}

	public void readFrom(JceInputStream _is) {
	  this.targetUin = _is.read(targetUin, 0, true);
	  this.pageSize = _is.read(pageSize, 1, true);
	  this.contextData = _is.readString(2, false);
	}

}
