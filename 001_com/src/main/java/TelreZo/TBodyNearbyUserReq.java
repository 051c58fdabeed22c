/*
 * Encodes a nearby-user query: lcSystem, latitude, longitude and requireGender under required tags
 * 0 to 3, and batch under optional tag 4. Coordinates travel as doubles.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyNearbyUserReq extends JceStruct {

	public int lcSystem = 0;
	public double latitude = 0;
	public double longitude = 0;
	public int requireGender = 0;
	/**
	 * batch starts at -1, not 0. That value survives decoding whenever tag 4 is absent.
	 */
	public int batch = -1;

	public TBodyNearbyUserReq() {
	}

	public TBodyNearbyUserReq(int lcSystem, double latitude, double longitude,
			int requireGender, int batch) {
		this.lcSystem = lcSystem;
		this.latitude = latitude;
		this.longitude = longitude;
		this.requireGender = requireGender;
		this.batch = batch;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.lcSystem, 0);
		_os.write(this.latitude, 1);
		_os.write(this.longitude, 2);
		_os.write(this.requireGender, 3);
		_os.write(this.batch, 4);
	}

	public void readFrom(JceInputStream _is) {
		this.lcSystem = _is.read(this.lcSystem, 0, true);
		this.latitude = _is.read(this.latitude, 1, true);
		this.longitude = _is.read(this.longitude, 2, true);
		this.requireGender = _is.read(this.requireGender, 3, true);
		// The current field value is the read default. For example, a fresh object reading a
		// message that has tags 0 to 3 only keeps batch at -1.
		this.batch = _is.read(this.batch, 4, false);
	}
}
