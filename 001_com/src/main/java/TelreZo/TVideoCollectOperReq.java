package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TVideoCollectOperReq extends JceStruct {

	static ArrayList<String> cache_videoLists;

	public int operType = 0;

	public long uid = 0L;

	public ArrayList<String> videoLists = null;

	public TVideoCollectOperReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(operType, 0);
		_os.write(uid, 1);
		if (videoLists != null) {
			_os.write(videoLists, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		operType = _is.read(operType, 0, false);
		uid = _is.read(uid, 1, false);
		if (cache_videoLists == null) {
			cache_videoLists = new ArrayList<String>();
			cache_videoLists.add("");
		}
		videoLists = (ArrayList<String>) _is.read(cache_videoLists, 2, false);
	}
}
