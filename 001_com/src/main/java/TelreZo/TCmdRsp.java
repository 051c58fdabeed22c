package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TCmdRsp extends JceStruct {

	static TCmdRspHead cache_cmdRspHead;
	static byte[] cache_cmdRspBody;

	public TCmdRspHead cmdRspHead = null;

	public byte[] cmdRspBody = null;

	public TCmdRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (cmdRspHead != null) {
			_os.write(cmdRspHead, 0);
		}
		if (cmdRspBody != null) {
			_os.write(cmdRspBody, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_cmdRspHead == null) {
			cache_cmdRspHead = new TCmdRspHead();
		}
		cmdRspHead = (TCmdRspHead) _is.read(cache_cmdRspHead, 0, false);
		if (cache_cmdRspBody == null) {
			cache_cmdRspBody = new byte[1];
		}
		cmdRspBody = (byte[]) _is.read(cache_cmdRspBody, 1, false);
	}
}
