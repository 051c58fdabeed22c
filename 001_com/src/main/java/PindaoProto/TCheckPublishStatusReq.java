package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TCheckPublishStatusReq extends JceStruct {

	public long sequence_id = 0L;

	public TCheckPublishStatusReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(sequence_id, 0);
	}

	public void readFrom(JceInputStream _is) {
		sequence_id = _is.read(sequence_id, 0, false);
	}
}
