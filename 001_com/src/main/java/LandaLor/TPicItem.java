package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TPicItem extends JceStruct {

	public String sUrl = "";

	public int iWidth = 0;

	public int iHeight = 0;

	public TPicItem() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sUrl != null) {
			_os.write(sUrl, 0);
		}
		_os.write(iWidth, 1);
		_os.write(iHeight, 2);
	}

	public void readFrom(JceInputStream _is) {
		sUrl = _is.readString(0, false);
		iWidth = _is.read(iWidth, 1, false);
		iHeight = _is.read(iHeight, 2, false);
	}
}
