/*
 * Carries an expIdent request: a long expGameId at tag 0, followed by the expReqType and
 * expUserType codes at tags 1 and 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyExpIdentReq extends JceStruct
{

	public long expGameId = 0;
	public int expReqType = 0;
	public int expUserType = 0;

	public TBodyExpIdentReq()
	{
	}
	public TBodyExpIdentReq(long expGameId, int expReqType, int expUserType)
	{
		this.expGameId = expGameId;
		this.expReqType = expReqType;
		this.expUserType = expUserType;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(expGameId, 0);
	  _os.write(expReqType, 1);
	  _os.write(expUserType, 2);
	}

	public void readFrom(JceInputStream _is) {
	  this.expGameId = _is.read(expGameId, 0, true);
	  // Tags 1 and 2 are optional. When either is absent, that field keeps its current value,
	  // which is 0 on a new object. Only tag 0 must be present.
	  this.expReqType = _is.read(expReqType, 1, false);
	  this.expUserType = _is.read(expUserType, 2, false);
	}

}
