package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetFeedCommentRsp extends JceStruct {

	static ArrayList<TFeedCommentInfo> cache_feedCommentInfos;

	public String pageStamp = "";

	public boolean hasMore = false;

	public ArrayList<TFeedCommentInfo> feedCommentInfos = null;

	public TBodyGetFeedCommentRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pageStamp != null) {
			_os.write(pageStamp, 0);
		}
		_os.write(hasMore, 1);
		if (feedCommentInfos != null) {
			_os.write(feedCommentInfos, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		pageStamp = _is.readString(0, false);
		hasMore = _is.read(hasMore, 1, false);
		if (cache_feedCommentInfos == null) {
			cache_feedCommentInfos = new ArrayList<TFeedCommentInfo>();
			cache_feedCommentInfos.add(new TFeedCommentInfo());
		}
		feedCommentInfos = (ArrayList<TFeedCommentInfo>) _is.read(cache_feedCommentInfos, 2, false);
	}
}
