package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TTvPlayBill extends JceStruct {

	static List<TAnchorItem> cache_anchorOnlineList;
	static List<TMatchRevieItem> cache_matchReviewList;

	public List<TAnchorItem> anchorOnlineList = null;

	public List<TMatchRevieItem> matchReviewList = null;

	public TTvPlayBill() {
	}

	public void writeTo(JceOutputStream _os) {
		if (anchorOnlineList != null) {
			_os.write(anchorOnlineList, 0);
		}
		if (matchReviewList != null) {
			_os.write(matchReviewList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_anchorOnlineList == null) {
			cache_anchorOnlineList = new ArrayList<TAnchorItem>();
			cache_anchorOnlineList.add(new TAnchorItem());
		}
		anchorOnlineList = (List<TAnchorItem>) _is.read(cache_anchorOnlineList, 0, false);
		if (cache_matchReviewList == null) {
			cache_matchReviewList = new ArrayList<TMatchRevieItem>();
			cache_matchReviewList.add(new TMatchRevieItem());
		}
		matchReviewList = (List<TMatchRevieItem>) _is.read(cache_matchReviewList, 1, false);
	}
}
