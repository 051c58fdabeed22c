package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetNextJumpPageInfoWhenOpenAppReq extends JceStruct {

	public int iFirstLogin = 0;

	public TGetNextJumpPageInfoWhenOpenAppReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iFirstLogin, 0);
	}

	public void readFrom(JceInputStream _is) {
		iFirstLogin = _is.read(iFirstLogin, 0, false);
	}
}
