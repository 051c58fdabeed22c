package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoTopicDetailInfoRsp extends JceStruct {

	static PindaoTopicInfoForList cache_pindaoTopicInfo;

	public PindaoTopicInfoForList pindaoTopicInfo = null;

	public TGetPindaoTopicDetailInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pindaoTopicInfo != null) {
			_os.write(pindaoTopicInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_pindaoTopicInfo == null) {
			cache_pindaoTopicInfo = new PindaoTopicInfoForList();
		}
		pindaoTopicInfo = (PindaoTopicInfoForList) _is.read(cache_pindaoTopicInfo, 0, false);
	}
}
