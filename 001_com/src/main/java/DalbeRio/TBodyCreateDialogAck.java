package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyCreateDialogAck extends JceStruct {

	static TDialogBaseInfo cache_dialogInfo;

	public TDialogBaseInfo dialogInfo = null;

	public TBodyCreateDialogAck() {
	}

	public void writeTo(JceOutputStream _os) {
		if (dialogInfo != null) {
			_os.write(dialogInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_dialogInfo == null) {
			cache_dialogInfo = new TDialogBaseInfo();
		}
		dialogInfo = (TDialogBaseInfo) _is.read(cache_dialogInfo, 0, false);
	}
}
