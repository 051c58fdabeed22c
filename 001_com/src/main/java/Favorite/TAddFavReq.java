package Favorite;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 * op_type says what to do with the items (DelFavoriteListRequest sends 2 to remove them).
 */
public final class TAddFavReq extends JceStruct {

	static ArrayList<ItemKey> cache_item_keys;

	public int op_type = 0;

	public long uin = 0L;

	public ArrayList<ItemKey> item_keys = null;

	public TAddFavReq() {
	}

	public TAddFavReq(int op_type, long uin, ArrayList<ItemKey> item_keys) {
		this.op_type = op_type;
		this.uin = uin;
		this.item_keys = item_keys;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(op_type, 0);
		_os.write(uin, 1);
		if (item_keys != null) {
			_os.write(item_keys, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		op_type = _is.read(op_type, 0, false);
		uin = _is.read(uin, 1, false);
		if (cache_item_keys == null) {
			cache_item_keys = new ArrayList<ItemKey>();
			cache_item_keys.add(new ItemKey());
		}
		item_keys = (ArrayList<ItemKey>) _is.read(cache_item_keys, 2, false);
	}
}
