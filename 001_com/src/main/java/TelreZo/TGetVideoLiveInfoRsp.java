package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetVideoLiveInfoRsp extends JceStruct {

	public int onlineUserNumber = 0;

	public TGetVideoLiveInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(onlineUserNumber, 0);
	}

	public void readFrom(JceInputStream _is) {
		onlineUserNumber = _is.read(onlineUserNumber, 0, false);
	}
}
