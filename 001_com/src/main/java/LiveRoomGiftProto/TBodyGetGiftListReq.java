package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGiftListReq extends JceStruct {

	public int source = 0;

	public long room_id = 0L;

	public TBodyGetGiftListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(source, 0);
		_os.write(room_id, 1);
	}

	public void readFrom(JceInputStream _is) {
		source = _is.read(source, 0, false);
		room_id = _is.read(room_id, 1, false);
	}
}
