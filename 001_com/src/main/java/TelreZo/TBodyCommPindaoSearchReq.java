package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyCommPindaoSearchReq extends JceStruct {

	public String keyword = "";

	public String context = "";

	public TBodyCommPindaoSearchReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (keyword != null) {
			_os.write(keyword, 0);
		}
		if (context != null) {
			_os.write(context, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		keyword = _is.readString(0, false);
		context = _is.readString(1, false);
	}
}
