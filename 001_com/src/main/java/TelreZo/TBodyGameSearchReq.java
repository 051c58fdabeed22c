/*
 * Carries a game search request made of one keyword string at tag 0, which is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGameSearchReq extends JceStruct
{

	public String keyword = "";

	public TBodyGameSearchReq()
	{
	}
	public TBodyGameSearchReq(String keyword)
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
