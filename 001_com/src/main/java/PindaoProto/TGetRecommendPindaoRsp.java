package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TGetRecommendPindaoRsp extends JceStruct {

	static ArrayList<TPindaoBriefInfo> cache_recommendPindaoTopicList;

	public ArrayList<TPindaoBriefInfo> recommendPindaoTopicList = null;

	public String name = "";

	public long pindaoId = 0L;

	public String icon = "";

	public TGetRecommendPindaoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (recommendPindaoTopicList != null) {
			_os.write(recommendPindaoTopicList, 0);
		}
		if (name != null) {
			_os.write(name, 1);
		}
		_os.write(pindaoId, 2);
		if (icon != null) {
			_os.write(icon, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_recommendPindaoTopicList == null) {
			cache_recommendPindaoTopicList = new ArrayList<TPindaoBriefInfo>();
			cache_recommendPindaoTopicList.add(new TPindaoBriefInfo());
		}
		recommendPindaoTopicList = (ArrayList<TPindaoBriefInfo>) _is.read(cache_recommendPindaoTopicList, 0, false);
		name = _is.readString(1, false);
		pindaoId = _is.read(pindaoId, 2, false);
		icon = _is.readString(3, false);
	}
}
