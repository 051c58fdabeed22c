package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGamePindaoItem extends JceStruct {

	public long lGameId = 0L;

	public TGamePindaoItem() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lGameId, 0);
	}

	public void readFrom(JceInputStream _is) {
		lGameId = _is.read(lGameId, 0, false);
	}
}
