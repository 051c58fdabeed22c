package Favorite;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class PullFavoritesListRsp extends JceStruct {

	static ArrayList<ItemInfo> cache_item_list;

	public int total_num = 0;

	public ArrayList<ItemInfo> item_list = null;

	public PullFavoritesListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(total_num, 0);
		if (item_list != null) {
			_os.write(item_list, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		total_num = _is.read(total_num, 0, false);
		if (cache_item_list == null) {
			cache_item_list = new ArrayList<ItemInfo>();
			cache_item_list.add(new ItemInfo());
		}
		item_list = (ArrayList<ItemInfo>) _is.read(cache_item_list, 1, false);
	}
}
