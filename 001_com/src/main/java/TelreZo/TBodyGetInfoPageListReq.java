/*
 * Carries a paged info-list request: an info type, a page number and a page size, sent as ints at
 * tags 0 to 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetInfoPageListReq extends JceStruct
{

	public int iInfoType = 0;
	public int iPageNo = 0;
	public int iPageSize = 0;

	public TBodyGetInfoPageListReq()
	{
	}
	public TBodyGetInfoPageListReq(int iInfoType, int iPageNo, int iPageSize)
	{
		this.iInfoType = iInfoType;
		this.iPageNo = iPageNo;
		this.iPageSize = iPageSize;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(iInfoType, 0);
	  _os.write(iPageNo, 1);
	  _os.write(iPageSize, 2);
	}

	/**
	 * All three tags are required, so a message missing any of them fails to decode rather than
	 * falling back to defaults.
	 */
	public void readFrom(JceInputStream _is) {
	  this.iInfoType = _is.read(iInfoType, 0, true);
	  this.iPageNo = _is.read(iPageNo, 1, true);
	  this.iPageSize = _is.read(iPageSize, 2, true);
	}

}
