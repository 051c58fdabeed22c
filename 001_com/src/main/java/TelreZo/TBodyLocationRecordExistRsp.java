/*
 * Carries one boolean, exist, under required JCE tag 0. The field starts as true, not false.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyLocationRecordExistRsp extends JceStruct {

	public boolean exist = true;

	public TBodyLocationRecordExistRsp() {
	}

	public TBodyLocationRecordExistRsp(boolean exist) {
		this.exist = exist;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.exist, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.exist = _is.read(this.exist, 0, true);
	}
}
