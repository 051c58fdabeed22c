package GameLogic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TScanGameReq extends JceStruct {

	public int page_no = 0;

	public TScanGameReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(page_no, 0);
	}

	public void readFrom(JceInputStream _is) {
		page_no = _is.read(page_no, 0, false);
	}
}
