package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The caller's current gold, at tag 0 (optional on read).
 */
public final class TGoldGetCurNumRsp extends JceStruct {

	public int iCurNum = 0;

	public TGoldGetCurNumRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iCurNum, 0);
	}

	public void readFrom(JceInputStream _is) {
		iCurNum = _is.read(iCurNum, 0, false);
	}
}
