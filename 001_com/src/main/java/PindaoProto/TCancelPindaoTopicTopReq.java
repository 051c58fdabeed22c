package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TCancelPindaoTopicTopReq extends JceStruct {

	public long topic_id = 0L;

	public long pindao_id = 0L;

	public TCancelPindaoTopicTopReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(topic_id, 0);
		_os.write(pindao_id, 1);
	}

	public void readFrom(JceInputStream _is) {
		topic_id = _is.read(topic_id, 0, false);
		pindao_id = _is.read(pindao_id, 1, false);
	}
}
