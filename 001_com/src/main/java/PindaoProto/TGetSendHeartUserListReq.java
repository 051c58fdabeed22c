package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetSendHeartUserListReq extends JceStruct {

	public long topic_id = 0L;

	public int start = 0;

	public int size = 0;

	public TGetSendHeartUserListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(topic_id, 0);
		_os.write(start, 1);
		_os.write(size, 2);
	}

	public void readFrom(JceInputStream _is) {
		topic_id = _is.read(topic_id, 0, false);
		start = _is.read(start, 1, false);
		size = _is.read(size, 2, false);
	}
}
