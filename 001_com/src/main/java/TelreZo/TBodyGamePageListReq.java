/*
 * Carries a paged game-list request for one category, with page number, page size and a supported
 * URL type at tags 0 to 3.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGamePageListReq extends JceStruct
{

	public int categoryId = 0;
	public int pageNo = 0;
	public int pageSize = 0;
	public int supportedUrlType = 0;

	public TBodyGamePageListReq()
	{
	}
	public TBodyGamePageListReq(int categoryId, int pageNo, int pageSize, int supportedUrlType)
	{
		this.categoryId = categoryId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.supportedUrlType = supportedUrlType;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(categoryId, 0);
	  _os.write(pageNo, 1);
	  _os.write(pageSize, 2);
	  _os.write(supportedUrlType, 3);
	}

	public void readFrom(JceInputStream _is) {
	  this.categoryId = _is.read(categoryId, 0, true);
	  this.pageNo = _is.read(pageNo, 1, true);
	  this.pageSize = _is.read(pageSize, 2, true);
	  // supportedUrlType is the only optional tag. A message without tag 3 still decodes, and the
	  // field keeps its current value, which is 0 on a new object.
	  this.supportedUrlType = _is.read(supportedUrlType, 3, false);
	}

}
