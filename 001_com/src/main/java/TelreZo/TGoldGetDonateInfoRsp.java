package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The gold donated to the group so far, at tag 0 (optional on read).
 */
public final class TGoldGetDonateInfoRsp extends JceStruct {

	public int iTotalAmount = 0;

	public TGoldGetDonateInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iTotalAmount, 0);
	}

	public void readFrom(JceInputStream _is) {
		iTotalAmount = _is.read(iTotalAmount, 0, false);
	}
}
