package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicDetailInfoReq extends JceStruct {

	public long topic_id = 0L;

	public TGetPindaoTopicDetailInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(topic_id, 0);
	}

	public void readFrom(JceInputStream _is) {
		topic_id = _is.read(topic_id, 0, false);
	}
}
