package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserCreatedPindaoListReq extends JceStruct {

	public int iStartIndex = 0;

	public long lUin = 0L;

	public TGetUserCreatedPindaoListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStartIndex, 0);
		_os.write(lUin, 1);
	}

	public void readFrom(JceInputStream _is) {
		iStartIndex = _is.read(iStartIndex, 0, false);
		lUin = _is.read(lUin, 1, false);
	}
}
