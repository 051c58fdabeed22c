package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetCommBannerReq extends JceStruct {

	public int iModule = 0;

	public long llUin = 0L;

	public String sContent = "";

	public TGetCommBannerReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iModule, 0);
		_os.write(llUin, 1);
		if (sContent != null) {
			_os.write(sContent, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		iModule = _is.read(iModule, 0, false);
		llUin = _is.read(llUin, 1, false);
		sContent = _is.readString(2, false);
	}
}
