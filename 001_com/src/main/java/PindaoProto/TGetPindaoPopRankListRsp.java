package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoPopRankListRsp extends JceStruct {

	static List<PindaoInfoForPopRank> cache_vPindaoInfo;

	public List<PindaoInfoForPopRank> vPindaoInfo = null;

	public TGetPindaoPopRankListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vPindaoInfo != null) {
			_os.write(vPindaoInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vPindaoInfo == null) {
			cache_vPindaoInfo = new ArrayList<PindaoInfoForPopRank>();
			cache_vPindaoInfo.add(new PindaoInfoForPopRank());
		}
		vPindaoInfo = (List<PindaoInfoForPopRank>) _is.read(cache_vPindaoInfo, 0, false);
	}
}
