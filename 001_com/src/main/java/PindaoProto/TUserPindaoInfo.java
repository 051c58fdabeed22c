package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TUserPindaoInfo extends JceStruct {

	public int userLevel = 0;

	public TUserPindaoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(userLevel, 0);
	}

	public void readFrom(JceInputStream _is) {
		userLevel = _is.read(userLevel, 0, false);
	}
}
