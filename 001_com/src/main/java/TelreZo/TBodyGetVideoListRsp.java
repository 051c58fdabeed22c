package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetVideoListRsp extends JceStruct {

	static ArrayList<TPkgVideoList> cache_pkgVideoLists;

	public ArrayList<TPkgVideoList> pkgVideoLists = null;

	public TBodyGetVideoListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pkgVideoLists != null) {
			_os.write(pkgVideoLists, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_pkgVideoLists == null) {
			cache_pkgVideoLists = new ArrayList<TPkgVideoList>();
			cache_pkgVideoLists.add(new TPkgVideoList());
		}
		pkgVideoLists = (ArrayList<TPkgVideoList>) _is.read(cache_pkgVideoLists, 0, false);
	}
}
