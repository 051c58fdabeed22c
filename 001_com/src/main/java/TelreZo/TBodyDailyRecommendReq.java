/*
 * Carries a daily-recommendation request: a required long timestamp at tag 0 and an int from value
 * at tag 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyDailyRecommendReq extends JceStruct
{

	public long timestamp = 0;
	public int from = 1;

	public TBodyDailyRecommendReq()
	{
	}
	public TBodyDailyRecommendReq(long timestamp, int from)
	{
		this.timestamp = timestamp;
		this.from = from;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(timestamp, 0);
	  _os.write(from, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.timestamp = _is.read(timestamp, 0, true);
	  // Tag 1 is optional, and the current value is passed as the default. A new object therefore
	  // keeps 1 when the sender omits the tag.
	  this.from = _is.read(from, 1, false);
	}

}
