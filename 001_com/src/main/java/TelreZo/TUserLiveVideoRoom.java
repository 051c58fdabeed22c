package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TUserLiveVideoRoom extends JceStruct {

	public String roomCoverPicUrl = "";

	public String roomTitle = "";

	public String roomSharePicUrl = "";

	public int roomId = 0;

	public TUserLiveVideoRoom() {
	}

	public void writeTo(JceOutputStream _os) {
		if (roomCoverPicUrl != null) {
			_os.write(roomCoverPicUrl, 0);
		}
		if (roomTitle != null) {
			_os.write(roomTitle, 1);
		}
		if (roomSharePicUrl != null) {
			_os.write(roomSharePicUrl, 2);
		}
		_os.write(roomId, 3);
	}

	public void readFrom(JceInputStream _is) {
		roomCoverPicUrl = _is.readString(0, false);
		roomTitle = _is.readString(1, false);
		roomSharePicUrl = _is.readString(2, false);
		roomId = _is.read(roomId, 3, false);
	}
}
