/*
 * Carries gamePkgName as a string under JCE tag 0. Decoding requires that tag to be present.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyQueryGameUserReq extends JceStruct {

	public String gamePkgName = "";

	public TBodyQueryGameUserReq() {
	}

	public TBodyQueryGameUserReq(String gamePkgName) {
		this.gamePkgName = gamePkgName;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.gamePkgName, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.gamePkgName = _is.readString(0, true);
	}
}
