package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TVerifyCodeInfo extends JceStruct {

	public String sSignature = "";

	public String sVerifyCode = "";

	public TVerifyCodeInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sSignature != null) {
			_os.write(sSignature, 0);
		}
		if (sVerifyCode != null) {
			_os.write(sVerifyCode, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		sSignature = _is.readString(0, false);
		sVerifyCode = _is.readString(1, false);
	}
}
