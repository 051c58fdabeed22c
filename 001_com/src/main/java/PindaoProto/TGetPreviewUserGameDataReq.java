package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPreviewUserGameDataReq extends JceStruct {

	static TQueryGameDataNeedInfo cache_queryGameDataNeedInfo;

	public TQueryGameDataNeedInfo queryGameDataNeedInfo = null;

	public TGetPreviewUserGameDataReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (queryGameDataNeedInfo != null) {
			_os.write(queryGameDataNeedInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_queryGameDataNeedInfo == null) {
			cache_queryGameDataNeedInfo = new TQueryGameDataNeedInfo();
		}
		queryGameDataNeedInfo = (TQueryGameDataNeedInfo) _is.read(cache_queryGameDataNeedInfo, 0, false);
	}
}
