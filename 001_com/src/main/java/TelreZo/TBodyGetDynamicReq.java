package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetDynamicReq extends JceStruct {

	public long myUin = 0L;

	public int pageNo = 0;

	public int pageSize = 0;

	public TBodyGetDynamicReq() {
	}

	public TBodyGetDynamicReq(long myUin, int pageNo, int pageSize) {
		this.myUin = myUin;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(myUin, 0);
		_os.write(pageNo, 1);
		_os.write(pageSize, 2);
	}

	public void readFrom(JceInputStream _is) {
		myUin = _is.read(myUin, 0, false);
		pageNo = _is.read(pageNo, 1, false);
		pageSize = _is.read(pageSize, 2, false);
	}
}
