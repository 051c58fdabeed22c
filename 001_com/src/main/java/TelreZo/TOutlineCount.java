/*
 * Holds a type, a count and a URL at tags 0 to 2. Every tag is optional on read, so missing ints
 * keep their current values; the URL is skipped on write when null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TOutlineCount extends JceStruct {

	public TOutlineCount() {
	}

	public int type = 0;
	public int count = 0;
	public String url = "";

	public TOutlineCount(int type, int count, String url) {
		this.type = type;
		this.count = count;
		this.url = url;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(type, 0);
		_os.write(count, 1);
		if (null != url) {
			_os.write(url, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		type = _is.read(type, 0, false);
		count = _is.read(count, 1, false);
		url = _is.readString(2, false);
	}
}
