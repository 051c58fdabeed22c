package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetDefaultPicRsp extends JceStruct {

	public String vecPicUrl = "";

	public TGetDefaultPicRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecPicUrl != null) {
			_os.write(vecPicUrl, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		vecPicUrl = _is.readString(0, false);
	}
}
