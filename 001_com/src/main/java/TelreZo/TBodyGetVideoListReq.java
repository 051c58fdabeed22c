package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetVideoListReq extends JceStruct {

	static ArrayList<String> cache_runPkgNames;

	public ArrayList<String> runPkgNames = null;

	public int index = 0;

	public int count = 0;

	public TBodyGetVideoListReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (runPkgNames != null) {
			_os.write(runPkgNames, 0);
		}
		_os.write(index, 1);
		_os.write(count, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_runPkgNames == null) {
			cache_runPkgNames = new ArrayList<String>();
			cache_runPkgNames.add("");
		}
		runPkgNames = (ArrayList<String>) _is.read(cache_runPkgNames, 0, false);
		index = _is.read(index, 1, false);
		count = _is.read(count, 2, false);
	}
}
