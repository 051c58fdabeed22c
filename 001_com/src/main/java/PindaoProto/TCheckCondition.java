package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TCheckCondition extends JceStruct {

	public String sInfo = "";

	public boolean bFlag = false;

	public TCheckCondition() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sInfo != null) {
			_os.write(sInfo, 0);
		}
		_os.write(bFlag, 1);
	}

	public void readFrom(JceInputStream _is) {
		sInfo = _is.readString(0, false);
		bFlag = _is.read(bFlag, 1, false);
	}
}
