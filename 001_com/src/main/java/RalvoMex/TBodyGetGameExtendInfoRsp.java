package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGameExtendInfoRsp extends JceStruct {

	public String vGameExtendInfo = "";

	public TBodyGetGameExtendInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vGameExtendInfo != null) {
			_os.write(vGameExtendInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		vGameExtendInfo = _is.readString(0, false);
	}
}
