package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetVideoShareUrlReq extends JceStruct {

	public String videoId = "";

	public TBodyGetVideoShareUrlReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (videoId != null) {
			_os.write(videoId, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		videoId = _is.readString(0, false);
	}
}
