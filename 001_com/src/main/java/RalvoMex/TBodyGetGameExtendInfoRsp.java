package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGameExtendInfoRsp extends JceStruct {

	static ArrayList<TGameExtendInfo> cache_vGameExtendInfo;

	public ArrayList<TGameExtendInfo> vGameExtendInfo = null;

	public TBodyGetGameExtendInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vGameExtendInfo != null) {
			_os.write(vGameExtendInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vGameExtendInfo == null) {
			cache_vGameExtendInfo = new ArrayList<TGameExtendInfo>();
			cache_vGameExtendInfo.add(new TGameExtendInfo());
		}
		vGameExtendInfo = (ArrayList<TGameExtendInfo>) _is.read(cache_vGameExtendInfo, 0, false);
	}
}
