package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetFeedPraiseRsp extends JceStruct {

	static ArrayList<TFeedPraiseInfo> cache_feedPraiseInfos;

	public String pageStamp = "";

	public boolean hasMore = false;

	public ArrayList<TFeedPraiseInfo> feedPraiseInfos = null;

	public TBodyGetFeedPraiseRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pageStamp != null) {
			_os.write(pageStamp, 0);
		}
		_os.write(hasMore, 1);
		if (feedPraiseInfos != null) {
			_os.write(feedPraiseInfos, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		pageStamp = _is.readString(0, false);
		hasMore = _is.read(hasMore, 1, false);
		if (cache_feedPraiseInfos == null) {
			cache_feedPraiseInfos = new ArrayList<TFeedPraiseInfo>();
			cache_feedPraiseInfos.add(new TFeedPraiseInfo());
		}
		feedPraiseInfos = (ArrayList<TFeedPraiseInfo>) _is.read(cache_feedPraiseInfos, 2, false);
	}
}
