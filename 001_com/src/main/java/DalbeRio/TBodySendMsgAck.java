package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySendMsgAck extends JceStruct {

	public long msgSeq = 0L;

	public TBodySendMsgAck() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(msgSeq, 0);
	}

	public void readFrom(JceInputStream _is) {
		msgSeq = _is.read(msgSeq, 0, false);
	}
}
