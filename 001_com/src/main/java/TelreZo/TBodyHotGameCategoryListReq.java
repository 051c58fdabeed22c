/*
 * Wraps one int, from, as a JCE struct under tag 0. Decoding requires that tag and passes the
 * field's current value as the read default.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyHotGameCategoryListReq extends JceStruct {

	public int from = 0;

	public TBodyHotGameCategoryListReq() {
	}

	public TBodyHotGameCategoryListReq(int from) {
		this.from = from;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.from, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.from = _is.read(this.from, 0, true);
	}
}
