package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyNewGameReserveReq extends JceStruct {

	public long gameId = 0L;

	public TBodyNewGameReserveReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
	}

	public void readFrom(JceInputStream _is) {
		gameId = _is.read(gameId, 0, false);
	}
}
