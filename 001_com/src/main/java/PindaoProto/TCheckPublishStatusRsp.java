package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TCheckPublishStatusRsp extends JceStruct {

	public int ret = 0;

	public TCheckPublishStatusRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(ret, 0);
	}

	public void readFrom(JceInputStream _is) {
		ret = _is.read(ret, 0, false);
	}
}
