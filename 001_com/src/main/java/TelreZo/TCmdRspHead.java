package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TCmdRspHead extends JceStruct {

	public long cmdId = 0L;

	public int cmdResultId = 0;

	public String reason = "";

	public int timestamp = 0;

	public TCmdRspHead() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(cmdId, 0);
		_os.write(cmdResultId, 1);
		if (reason != null) {
			_os.write(reason, 2);
		}
		_os.write(timestamp, 3);
	}

	public void readFrom(JceInputStream _is) {
		cmdId = _is.read(cmdId, 0, false);
		cmdResultId = _is.read(cmdResultId, 1, false);
		reason = _is.readString(2, false);
		timestamp = _is.read(timestamp, 3, false);
	}
}
