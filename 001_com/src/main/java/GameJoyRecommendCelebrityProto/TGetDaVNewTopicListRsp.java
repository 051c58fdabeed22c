package GameJoyRecommendCelebrityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetDaVNewTopicListRsp extends JceStruct {

	static List<ActicleDetail> cache_vecActicleDetail;
	static List<DaVInfo> cache_vecDaVInfo;

	public List<ActicleDetail> vecActicleDetail = null;

	public List<DaVInfo> vecDaVInfo = null;

	public TGetDaVNewTopicListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecActicleDetail != null) {
			_os.write(vecActicleDetail, 0);
		}
		if (vecDaVInfo != null) {
			_os.write(vecDaVInfo, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecActicleDetail == null) {
			cache_vecActicleDetail = new ArrayList<ActicleDetail>();
			cache_vecActicleDetail.add(new ActicleDetail());
		}
		vecActicleDetail = (List<ActicleDetail>) _is.read(cache_vecActicleDetail, 0, false);
		if (cache_vecDaVInfo == null) {
			cache_vecDaVInfo = new ArrayList<DaVInfo>();
			cache_vecDaVInfo.add(new DaVInfo());
		}
		vecDaVInfo = (List<DaVInfo>) _is.read(cache_vecDaVInfo, 1, false);
	}
}
