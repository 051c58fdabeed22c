package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TDialogUserInfo extends JceStruct {

	public long uid = 0L;

	public String nickName = "";

	public String face = "";

	public TDialogUserInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		if (nickName != null) {
			_os.write(nickName, 1);
		}
		if (face != null) {
			_os.write(face, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
		nickName = _is.readString(1, false);
		face = _is.readString(2, false);
	}
}
