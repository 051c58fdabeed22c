/*
 * Holds one ad location's settings and its ad list, serialized to a JCE stream with a fixed
 * numeric tag per field; writeTo and readFrom must use the same tags 0 to 5 for values to survive
 * a round trip.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TAdLocationInfo extends JceStruct {

	public TAdLocationInfo() {
	}

	public TAdLocationInfo(int adLocationId, int playGap, ArrayList adInfo,
			int delaySecond, int continueSecond, boolean userCanClose) {
		this.adLocationId = adLocationId;
		this.playGap = playGap;
		this.adInfo = adInfo;
		this.delaySecond = delaySecond;
		this.continueSecond = continueSecond;
		this.userCanClose = userCanClose;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(adLocationId, 0);
		_os.write(playGap, 1);
		_os.write(adInfo, 2);
		_os.write(delaySecond, 3);
		_os.write(continueSecond, 4);
		_os.write(userCanClose, 5);
	}

	/**
	 * Shared across instances and built lazily on the first read; the list's contents are only a
	 * type template, not data.
	 */
	static ArrayList cache_adInfo;

	public void readFrom(JceInputStream _is) {
		adLocationId = _is.read(adLocationId, 0, true);
		playGap = _is.read(playGap, 1, true);
		if (cache_adInfo == null) {
			// prototype element tells the stream which element type to decode
			cache_adInfo = new ArrayList();
			TAdInfo info = new TAdInfo();
			cache_adInfo.add(info);
		}
		adInfo = (ArrayList) _is.read(cache_adInfo, 2, true);
		// Tags 3 to 5 are read as optional, so when absent the field keeps its current value, for
		// a new object 0, 0 and true.
		delaySecond = _is.read(delaySecond, 3, false);
		continueSecond = _is.read(continueSecond, 4, false);
		userCanClose = _is.read(userCanClose, 5, false);
	}

	public int adLocationId = 0;
	public int playGap = 0;
	public ArrayList adInfo = null;
	public int delaySecond = 0;
	public int continueSecond = 0;
	public boolean userCanClose = true;
}
