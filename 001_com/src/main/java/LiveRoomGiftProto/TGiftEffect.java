package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGiftEffect extends JceStruct {

	public int min_num = 0;

	public int max_num = 0;

	public TGiftEffect() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(min_num, 0);
		_os.write(max_num, 1);
	}

	public void readFrom(JceInputStream _is) {
		min_num = _is.read(min_num, 0, false);
		max_num = _is.read(max_num, 1, false);
	}
}
