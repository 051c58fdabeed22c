package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetVideoPlayRoomInfoReq extends JceStruct {

	public int sourceType = 0;

	public int roomid = 0;

	public TGetVideoPlayRoomInfoReq() {
	}

	public TGetVideoPlayRoomInfoReq(int sourceType, int roomid) {
		this.sourceType = sourceType;
		this.roomid = roomid;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(sourceType, 0);
		_os.write(roomid, 1);
	}

	public void readFrom(JceInputStream _is) {
		sourceType = _is.read(sourceType, 0, false);
		roomid = _is.read(roomid, 1, false);
	}
}
