/*
 * Wraps a list of ad location ids carried as optional tag 0 of a JCE stream.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyAdReq extends JceStruct {

	public TBodyAdReq() {
	}

	public TBodyAdReq(ArrayList adLocationId) {
		this.adLocationId = adLocationId;
	}

	public void writeTo(JceOutputStream _os) {
		// Omits tag 0 when the list is null; readFrom reads that tag as optional, so its absence
		// is accepted.
		if (null != adLocationId) {
			_os.write(adLocationId, 0);
		}
	}

	static ArrayList cache_adLocationId;

	public void readFrom(JceInputStream _is) {
		if (cache_adLocationId == null) {
			// prototype element tells the stream which element type to decode
			cache_adLocationId = new ArrayList();
			// A single Integer element marks the list as holding ints.
			Integer locationId = 0;
			cache_adLocationId.add(locationId);
		}
		adLocationId = (ArrayList) _is.read(cache_adLocationId, 0, false);
	}

	public ArrayList adLocationId = null;
}
