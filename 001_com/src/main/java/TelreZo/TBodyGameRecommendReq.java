/*
 * Carries a game-recommendation request holding a single long id at tag 0, which readFrom
 * requires.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGameRecommendReq extends JceStruct
{

	public long id = 0;

	public TBodyGameRecommendReq()
	{
	}
	public TBodyGameRecommendReq(long id)
	{
		this.id = id;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(id, 0);
	}

	public void readFrom(JceInputStream _is) {
	  this.id = _is.read(id, 0, true);
	}

}
