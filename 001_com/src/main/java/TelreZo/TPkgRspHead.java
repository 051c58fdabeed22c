/*
 * Response header holding only a short protocol version at tag 0, which is written unconditionally
 * and required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPkgRspHead extends JceStruct {

	public TPkgRspHead() {
	}

	public short protocolVer = 0;

	public TPkgRspHead(short protocolVer) {
		this.protocolVer = protocolVer;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(protocolVer, 0);
	}

	public void readFrom(JceInputStream _is) {
		protocolVer = _is.read(protocolVer, 0, true);
	}
}
