/*
 * Carries the V3 game search request. Its wire layout is the same as TBodyGameSearchReq: one
 * required keyword string at tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGameSearchReqV3 extends JceStruct
{

	public String keyword = "";

	public TBodyGameSearchReqV3()
	{
	}
	public TBodyGameSearchReqV3(String keyword)
	{
		this.keyword = keyword;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(keyword, 0);
	}

	public void readFrom(JceInputStream _is) {
	  this.keyword = _is.readString(0, true);
	}

}
