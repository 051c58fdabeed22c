package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyStartAck extends JceStruct {

	public int dialogMaxMemNum = 0;

	public int msgMaxGetNum = 0;

	public TBodyStartAck() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(dialogMaxMemNum, 0);
		_os.write(msgMaxGetNum, 1);
	}

	public void readFrom(JceInputStream _is) {
		dialogMaxMemNum = _is.read(dialogMaxMemNum, 0, false);
		msgMaxGetNum = _is.read(msgMaxGetNum, 1, false);
	}
}
