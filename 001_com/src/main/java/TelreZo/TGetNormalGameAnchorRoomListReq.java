package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetNormalGameAnchorRoomListReq extends JceStruct {

	public int startIndex = 0;

	public TGetNormalGameAnchorRoomListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(startIndex, 0);
	}

	public void readFrom(JceInputStream _is) {
		startIndex = _is.read(startIndex, 0, false);
	}
}
