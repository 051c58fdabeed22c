package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetNormalGameAnchorRoomListRsp extends JceStruct {

	public int nextIndex = 0;

	public TGetNormalGameAnchorRoomListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(nextIndex, 0);
	}

	public void readFrom(JceInputStream _is) {
		nextIndex = _is.read(nextIndex, 0, false);
	}
}
