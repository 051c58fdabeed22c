package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TPraisePindaoTopicReq extends JceStruct {

	public long topic_id = 0L;

	public int praise_num = 0;

	public int is_unlimited = 0;

	public TPraisePindaoTopicReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(topic_id, 0);
		_os.write(praise_num, 1);
		_os.write(is_unlimited, 2);
	}

	public void readFrom(JceInputStream _is) {
		topic_id = _is.read(topic_id, 0, false);
		praise_num = _is.read(praise_num, 1, false);
		is_unlimited = _is.read(is_unlimited, 2, false);
	}
}
