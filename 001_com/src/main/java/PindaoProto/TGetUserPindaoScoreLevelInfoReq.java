package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserPindaoScoreLevelInfoReq extends JceStruct {

	public long lSybId = 0L;

	public long lPindaoId = 0L;

	public TGetUserPindaoScoreLevelInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lSybId, 0);
		_os.write(lPindaoId, 1);
	}

	public void readFrom(JceInputStream _is) {
		lSybId = _is.read(lSybId, 0, false);
		lPindaoId = _is.read(lPindaoId, 1, false);
	}
}
