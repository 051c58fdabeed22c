package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class OwnerInfoForPopRank extends JceStruct {

	public String name = "";

	public long uid = 0L;

	public OwnerInfoForPopRank() {
	}

	public void writeTo(JceOutputStream _os) {
		if (name != null) {
			_os.write(name, 0);
		}
		_os.write(uid, 1);
	}

	public void readFrom(JceInputStream _is) {
		name = _is.readString(0, false);
		uid = _is.read(uid, 1, false);
	}
}
