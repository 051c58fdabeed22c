package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGameYunYingInfo extends JceStruct {

	public int iGiftNum = 0;

	public int iGiftGetNum = 0;

	public TGameYunYingInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iGiftNum, 0);
		_os.write(iGiftGetNum, 1);
	}

	public void readFrom(JceInputStream _is) {
		iGiftNum = _is.read(iGiftNum, 0, false);
		iGiftGetNum = _is.read(iGiftGetNum, 1, false);
	}
}
