package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TReportPindaoTopicRsp extends JceStruct {

	public int result = 0;

	public String message = "";

	public TReportPindaoTopicRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(result, 0);
		_os.write(message, 1);
	}

	public void readFrom(JceInputStream _is) {
		result = _is.read(result, 0, false);
		message = _is.readString(1, false);
	}
}
