/*
 * Carries packageId as a long under JCE tag 0. Decoding requires that tag to be present.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReceiveGiftReq extends JceStruct {

	public long packageId = 0;

	public TBodyReceiveGiftReq() {
	}

	public TBodyReceiveGiftReq(long packageId) {
		this.packageId = packageId;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.packageId, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.packageId = _is.read(this.packageId, 0, true);
	}
}
