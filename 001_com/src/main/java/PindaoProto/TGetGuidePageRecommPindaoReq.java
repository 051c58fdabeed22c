package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGuidePageRecommPindaoReq extends JceStruct {

	public int type = 0;

	public long uin = 0L;

	public TGetGuidePageRecommPindaoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(type, 0);
		_os.write(uin, 1);
	}

	public void readFrom(JceInputStream _is) {
		type = _is.read(type, 0, false);
		uin = _is.read(uin, 1, false);
	}
}
