package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TDisableSendPindaoMsgReq extends JceStruct {

	public long pindao_id = 0L;

	public long user_id = 0L;

	public int is_disable = 0;

	public TDisableSendPindaoMsgReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pindao_id, 0);
		_os.write(user_id, 1);
		_os.write(is_disable, 2);
	}

	public void readFrom(JceInputStream _is) {
		pindao_id = _is.read(pindao_id, 0, false);
		user_id = _is.read(user_id, 1, false);
		is_disable = _is.read(is_disable, 2, false);
	}
}
