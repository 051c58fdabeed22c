package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyReportDialog extends JceStruct {

	public String dialogId = "";

	public short operation = 0;

	public long msgSeq = 0L;

	public TBodyReportDialog() {
	}

	public void writeTo(JceOutputStream _os) {
		if (dialogId != null) {
			_os.write(dialogId, 0);
		}
		_os.write(operation, 1);
		_os.write(msgSeq, 2);
	}

	public void readFrom(JceInputStream _is) {
		dialogId = _is.readString(0, false);
		operation = _is.read(operation, 1, false);
		msgSeq = _is.read(msgSeq, 2, false);
	}
}
