package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySpeedTest extends JceStruct {

	public int sec = 0;

	public int usec = 0;

	public TBodySpeedTest() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(sec, 0);
		_os.write(usec, 1);
	}

	public void readFrom(JceInputStream _is) {
		sec = _is.read(sec, 0, false);
		usec = _is.read(usec, 1, false);
	}
}
