package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetVideoLiveInfoReq extends JceStruct {

	public int anchorId = 0;

	public int roomId = 0;

	public TGetVideoLiveInfoReq() {
	}

	public TGetVideoLiveInfoReq(int anchorId, int roomId) {
		this.anchorId = anchorId;
		this.roomId = roomId;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(anchorId, 0);
		_os.write(roomId, 1);
	}

	public void readFrom(JceInputStream _is) {
		anchorId = _is.read(anchorId, 0, false);
		roomId = _is.read(roomId, 1, false);
	}
}
