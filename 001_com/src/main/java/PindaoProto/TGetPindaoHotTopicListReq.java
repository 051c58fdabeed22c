package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoHotTopicListReq extends JceStruct {

	public int iBatchNum = 0;

	public String sContext = "";

	public TGetPindaoHotTopicListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iBatchNum, 0);
		if (sContext != null) {
			_os.write(sContext, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		iBatchNum = _is.read(iBatchNum, 0, false);
		sContext = _is.readString(1, false);
	}
}
