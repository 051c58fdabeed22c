package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TColumnDetailInfo extends JceStruct {

	static ArrayList<TPopVideoInfo> cache_videoList;

	public ArrayList<TPopVideoInfo> videoList = null;

	public int columnId = 0;

	public String title = "";

	public String desc = "";

	public String jump2videoListUrl = "";

	public TColumnDetailInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (videoList != null) {
			_os.write(videoList, 0);
		}
		_os.write(columnId, 1);
		if (title != null) {
			_os.write(title, 2);
		}
		if (desc != null) {
			_os.write(desc, 3);
		}
		if (jump2videoListUrl != null) {
			_os.write(jump2videoListUrl, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_videoList == null) {
			cache_videoList = new ArrayList<TPopVideoInfo>();
			cache_videoList.add(new TPopVideoInfo());
		}
		videoList = (ArrayList<TPopVideoInfo>) _is.read(cache_videoList, 0, false);
		columnId = _is.read(columnId, 1, false);
		title = _is.readString(2, false);
		desc = _is.readString(3, false);
		jump2videoListUrl = _is.readString(4, false);
	}
}
