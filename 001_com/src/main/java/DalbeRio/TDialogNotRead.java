package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TDialogNotRead extends JceStruct {

	public String dialogId = "";

	public int notReadNum = 0;

	public TDialogNotRead() {
	}

	public void writeTo(JceOutputStream _os) {
		if (dialogId != null) {
			_os.write(dialogId, 0);
		}
		_os.write(notReadNum, 1);
	}

	public void readFrom(JceInputStream _is) {
		dialogId = _is.readString(0, false);
		notReadNum = _is.read(notReadNum, 1, false);
	}
}
