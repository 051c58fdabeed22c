package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGiftListByGiftIdReq extends JceStruct {

	static ArrayList<Integer> cache_gift_list;

	public int source = 0;

	public ArrayList<Integer> gift_list = null;

	public TGetGiftListByGiftIdReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(source, 0);
		if (gift_list != null) {
			_os.write(gift_list, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		source = _is.read(source, 0, false);
		if (cache_gift_list == null) {
			cache_gift_list = new ArrayList<Integer>();
			cache_gift_list.add(0);
		}
		gift_list = (ArrayList<Integer>) _is.read(cache_gift_list, 1, false);
	}
}
