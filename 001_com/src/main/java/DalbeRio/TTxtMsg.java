package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TTxtMsg extends JceStruct {

	public int txt = 0;

	public TTxtMsg() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(txt, 0);
	}

	public void readFrom(JceInputStream _is) {
		txt = _is.read(txt, 0, false);
	}
}
