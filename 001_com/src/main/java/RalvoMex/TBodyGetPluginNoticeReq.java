package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetPluginNoticeReq extends JceStruct {

	static ArrayList<String> cache_pluginPkgNameList;

	public ArrayList<String> pluginPkgNameList = null;

	public TBodyGetPluginNoticeReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pluginPkgNameList != null) {
			_os.write(pluginPkgNameList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_pluginPkgNameList == null) {
			cache_pluginPkgNameList = new ArrayList<String>();
			cache_pluginPkgNameList.add("");
		}
		pluginPkgNameList = (ArrayList<String>) _is.read(cache_pluginPkgNameList, 0, false);
	}
}
