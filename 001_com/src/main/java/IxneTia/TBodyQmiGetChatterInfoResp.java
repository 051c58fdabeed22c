package IxneTia;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyQmiGetChatterInfoResp extends JceStruct {

	static ArrayList cache_chatterInfos;

	public ArrayList chatterInfos = null;

	public TBodyQmiGetChatterInfoResp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (chatterInfos != null) {
			_os.write(chatterInfos, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_chatterInfos == null) {
			cache_chatterInfos = new ArrayList();
			cache_chatterInfos.add("");
		}
		chatterInfos = (ArrayList) _is.read(cache_chatterInfos, 0, false);
	}
}
