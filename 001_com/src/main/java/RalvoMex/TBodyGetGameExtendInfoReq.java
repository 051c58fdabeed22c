package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGameExtendInfoReq extends JceStruct {

	static ArrayList<String> cache_vGamePkgName;
	static ArrayList<TGameVerInfo> cache_vGameVerInfos;

	public ArrayList<String> vGamePkgName = null;

	public boolean bGetBBSUrl = false;

	public ArrayList<TGameVerInfo> vGameVerInfos = null;

	public TBodyGetGameExtendInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vGamePkgName != null) {
			_os.write(vGamePkgName, 0);
		}
		_os.write(bGetBBSUrl, 1);
		if (vGameVerInfos != null) {
			_os.write(vGameVerInfos, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vGamePkgName == null) {
			cache_vGamePkgName = new ArrayList<String>();
			cache_vGamePkgName.add("");
		}
		vGamePkgName = (ArrayList<String>) _is.read(cache_vGamePkgName, 0, false);
		bGetBBSUrl = _is.read(bGetBBSUrl, 1, false);
		if (cache_vGameVerInfos == null) {
			cache_vGameVerInfos = new ArrayList<TGameVerInfo>();
			cache_vGameVerInfos.add(new TGameVerInfo());
		}
		vGameVerInfos = (ArrayList<TGameVerInfo>) _is.read(cache_vGameVerInfos, 2, false);
	}
}
