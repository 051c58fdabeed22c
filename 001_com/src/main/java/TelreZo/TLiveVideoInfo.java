package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TLiveVideoInfo extends JceStruct {

	public String liveId = "";

	public TLiveVideoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (liveId != null) {
			_os.write(liveId, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		liveId = _is.readString(0, false);
	}
}
