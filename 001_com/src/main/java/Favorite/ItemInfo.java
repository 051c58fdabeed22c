package Favorite;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class ItemInfo extends JceStruct {

	static LandaLor.TJumpActionInfo cache_stJumpActionInfo;
	static ItemKey cache_item_key;

	public String title = "";

	public LandaLor.TJumpActionInfo stJumpActionInfo = null;

	public String sSummary = "";

	public String picture = "";

	public long utime = 0L;

	public String reserv_buf = "";

	public ItemKey item_key = null;

	public ItemInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (title != null) {
			_os.write(title, 0);
		}
		if (stJumpActionInfo != null) {
			_os.write(stJumpActionInfo, 1);
		}
		if (sSummary != null) {
			_os.write(sSummary, 2);
		}
		if (picture != null) {
			_os.write(picture, 3);
		}
		_os.write(utime, 4);
		if (reserv_buf != null) {
			_os.write(reserv_buf, 5);
		}
		if (item_key != null) {
			_os.write(item_key, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		title = _is.readString(0, false);
		if (cache_stJumpActionInfo == null) {
			cache_stJumpActionInfo = new LandaLor.TJumpActionInfo();
		}
		stJumpActionInfo = (LandaLor.TJumpActionInfo) _is.read(cache_stJumpActionInfo, 1, false);
		sSummary = _is.readString(2, false);
		picture = _is.readString(3, false);
		utime = _is.read(utime, 4, false);
		reserv_buf = _is.readString(5, false);
		if (cache_item_key == null) {
			cache_item_key = new ItemKey();
		}
		item_key = (ItemKey) _is.read(cache_item_key, 6, false);
	}
}
