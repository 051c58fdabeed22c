package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyHelloAck extends JceStruct {

	public int interval = 0;

	public int time = 0;

	public TBodyHelloAck() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(interval, 0);
		_os.write(time, 1);
	}

	public void readFrom(JceInputStream _is) {
		interval = _is.read(interval, 0, false);
		time = _is.read(time, 1, false);
	}
}
