package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 9, in the order of the fields below; every tag is optional on read.
 */
public final class TGiftInfo extends JceStruct {

	static ArrayList<TGiftEffect> cache_gift_effect_list;

	public int display_type = 0;

	public int is_free = 0;

	public String big_icon = "";

	public int gift_id = 0;

	public ArrayList<TGiftEffect> gift_effect_list = null;

	public int default_num = 0;

	public int price = 0;

	public int max_amount = 0;

	public String comment = "";

	public String gift_name = "";

	public TGiftInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(display_type, 0);
		_os.write(is_free, 1);
		if (big_icon != null) {
			_os.write(big_icon, 2);
		}
		_os.write(gift_id, 3);
		if (gift_effect_list != null) {
			_os.write(gift_effect_list, 4);
		}
		_os.write(default_num, 5);
		_os.write(price, 6);
		_os.write(max_amount, 7);
		if (comment != null) {
			_os.write(comment, 8);
		}
		if (gift_name != null) {
			_os.write(gift_name, 9);
		}
	}

	public void readFrom(JceInputStream _is) {
		display_type = _is.read(display_type, 0, false);
		is_free = _is.read(is_free, 1, false);
		big_icon = _is.readString(2, false);
		gift_id = _is.read(gift_id, 3, false);
		if (cache_gift_effect_list == null) {
			cache_gift_effect_list = new ArrayList<TGiftEffect>();
			cache_gift_effect_list.add(new TGiftEffect());
		}
		gift_effect_list = (ArrayList<TGiftEffect>) _is.read(cache_gift_effect_list, 4, false);
		default_num = _is.read(default_num, 5, false);
		price = _is.read(price, 6, false);
		max_amount = _is.read(max_amount, 7, false);
		comment = _is.readString(8, false);
		gift_name = _is.readString(9, false);
	}
}
