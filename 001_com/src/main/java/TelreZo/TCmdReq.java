package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TCmdReq extends JceStruct {

	static byte[] cache_cmdReqBody;

	public byte[] cmdReqBody = null;

	public TCmdReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (cmdReqBody != null) {
			_os.write(cmdReqBody, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_cmdReqBody == null) {
			cache_cmdReqBody = new byte[1];
		}
		cmdReqBody = (byte[]) _is.read(cache_cmdReqBody, 0, false);
	}
}
