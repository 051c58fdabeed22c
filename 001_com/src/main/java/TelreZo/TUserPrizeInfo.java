/*
 * Links a prize id with a status as a JCE struct, with the prize id at required tag 0 and the
 * status at tag 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserPrizeInfo extends JceStruct
{
	public long relatedPrizeId = 0;
	public int prizeStatus = 0;

	public TUserPrizeInfo()
	{
	}

	public TUserPrizeInfo(long relatedPrizeId, int prizeStatus)
	{
		this.relatedPrizeId = relatedPrizeId;
		this.prizeStatus = prizeStatus;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(relatedPrizeId, 0);
		_os.write(prizeStatus, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		relatedPrizeId = _is.read(relatedPrizeId, 0, true);
		// Tag 1 is optional on read even though writeTo always writes it, so a stream that lacks
		// it leaves prizeStatus at its current value, which is 0 on a new instance.
		prizeStatus = _is.read(prizeStatus, 1, false);
	}
}
