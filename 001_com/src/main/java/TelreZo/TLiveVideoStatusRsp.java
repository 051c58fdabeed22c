package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TLiveVideoStatusRsp extends JceStruct {

	public int status = 0;

	public int livePlayedTm = 0;

	public TLiveVideoStatusRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(status, 0);
		_os.write(livePlayedTm, 1);
	}

	public void readFrom(JceInputStream _is) {
		status = _is.read(status, 0, false);
		livePlayedTm = _is.read(livePlayedTm, 1, false);
	}
}
