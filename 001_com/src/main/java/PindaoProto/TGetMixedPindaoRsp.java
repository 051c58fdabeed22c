package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetMixedPindaoRsp extends JceStruct {

	static ArrayList<TPindaoBriefInfo> cache_mixedPindaoList;

	public ArrayList<TPindaoBriefInfo> mixedPindaoList = null;

	public String icon = "";

	public TGetMixedPindaoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (mixedPindaoList != null) {
			_os.write(mixedPindaoList, 0);
		}
		if (icon != null) {
			_os.write(icon, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_mixedPindaoList == null) {
			cache_mixedPindaoList = new ArrayList<TPindaoBriefInfo>();
			cache_mixedPindaoList.add(new TPindaoBriefInfo());
		}
		mixedPindaoList = (ArrayList<TPindaoBriefInfo>) _is.read(cache_mixedPindaoList, 0, false);
		icon = _is.readString(1, false);
	}
}
