package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetFeedListRsp extends JceStruct {

	static ArrayList<TFeedInfo> cache_feedInfos;

	public ArrayList<TFeedInfo> feedInfos = null;

	public String pageStamp = "";

	public TBodyGetFeedListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (feedInfos != null) {
			_os.write(feedInfos, 0);
		}
		if (pageStamp != null) {
			_os.write(pageStamp, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_feedInfos == null) {
			cache_feedInfos = new ArrayList<TFeedInfo>();
			cache_feedInfos.add(new TFeedInfo());
		}
		feedInfos = (ArrayList<TFeedInfo>) _is.read(cache_feedInfos, 0, false);
		pageStamp = _is.readString(1, false);
	}
}
