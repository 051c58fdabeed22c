/*
 * Carries the response's list of ad locations as required tag 0 of a JCE stream, each element
 * decoded as TAdLocationInfo.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyAdRsp extends JceStruct {

	public TBodyAdRsp() {
	}

	public TBodyAdRsp(ArrayList adLocation) {
		this.adLocation = adLocation;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(adLocation, 0);
	}

	/**
	 * Built once and shared; its single TAdLocationInfo only serves as the element template.
	 */
	static ArrayList cache_adLocation;

	public void readFrom(JceInputStream _is) {
		if (cache_adLocation == null) {
			// prototype element tells the stream which element type to decode
			cache_adLocation = new ArrayList();
			TAdLocationInfo info = new TAdLocationInfo();
			cache_adLocation.add(info);
		}
		adLocation = (ArrayList) _is.read(cache_adLocation, 0, true);
	}

	public ArrayList adLocation = null;
}
