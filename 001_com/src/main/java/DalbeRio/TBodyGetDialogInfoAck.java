package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetDialogInfoAck extends JceStruct {

	static TDialogBaseInfo cache_dialogInfo;

	public TDialogBaseInfo dialogInfo = null;

	public int groupLevel = 0;

	public TBodyGetDialogInfoAck() {
	}

	public void writeTo(JceOutputStream _os) {
		if (dialogInfo != null) {
			_os.write(dialogInfo, 0);
		}
		_os.write(groupLevel, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_dialogInfo == null) {
			cache_dialogInfo = new TDialogBaseInfo();
		}
		dialogInfo = (TDialogBaseInfo) _is.read(cache_dialogInfo, 0, false);
		groupLevel = _is.read(groupLevel, 1, false);
	}
}
