package Favorite;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class ItemKey extends JceStruct {

	public String item_id = "";

	public int item_type = 0;

	public int bis_type = 0;

	public String sub_item_id = "";

	public ItemKey() {
	}

	public void writeTo(JceOutputStream _os) {
		if (item_id != null) {
			_os.write(item_id, 0);
		}
		_os.write(item_type, 1);
		_os.write(bis_type, 2);
		if (sub_item_id != null) {
			_os.write(sub_item_id, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		item_id = _is.readString(0, false);
		item_type = _is.read(item_type, 1, false);
		bis_type = _is.read(bis_type, 2, false);
		sub_item_id = _is.readString(3, false);
	}
}
