package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetMyFeedNoticeRsp extends JceStruct {

	static ArrayList<TFeedNotice> cache_feedNotices;

	public ArrayList<TFeedNotice> feedNotices = null;

	public TBodyGetMyFeedNoticeRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (feedNotices != null) {
			_os.write(feedNotices, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_feedNotices == null) {
			cache_feedNotices = new ArrayList<TFeedNotice>();
			cache_feedNotices.add(new TFeedNotice());
		}
		feedNotices = (ArrayList<TFeedNotice>) _is.read(cache_feedNotices, 0, false);
	}
}
