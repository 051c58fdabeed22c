package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 * One scoring action of the user's day in a channel: the action, the score got today, the day's
 * limit and what is left of it.
 */
public final class TUserTodayScore extends JceStruct {

	public int iActionType = 0;

	public int iDayGetScore = 0;

	public int iDayLimitScore = 0;

	public int iDayLeftScore = 0;

	public TUserTodayScore() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iActionType, 0);
		_os.write(iDayGetScore, 1);
		_os.write(iDayLimitScore, 2);
		_os.write(iDayLeftScore, 3);
	}

	public void readFrom(JceInputStream _is) {
		iActionType = _is.read(iActionType, 0, false);
		iDayGetScore = _is.read(iDayGetScore, 1, false);
		iDayLimitScore = _is.read(iDayLimitScore, 2, false);
		iDayLeftScore = _is.read(iDayLeftScore, 3, false);
	}
}
