package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetVideoShareUrlRsp extends JceStruct {

	public String videoShareUrl = "";

	public TBodyGetVideoShareUrlRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (videoShareUrl != null) {
			_os.write(videoShareUrl, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		videoShareUrl = _is.readString(0, false);
	}
}
