package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TLiveVideoStatusRsp extends JceStruct {

	static ArrayList cache_status;

	public ArrayList status = null;

	public int livePlayedTm = 0;

	public TLiveVideoStatusRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (status != null) {
			_os.write(status, 0);
		}
		_os.write(livePlayedTm, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_status == null) {
			cache_status = new ArrayList();
			cache_status.add("");
		}
		status = (ArrayList) _is.read(cache_status, 0, false);
		livePlayedTm = _is.read(livePlayedTm, 1, false);
	}
}
