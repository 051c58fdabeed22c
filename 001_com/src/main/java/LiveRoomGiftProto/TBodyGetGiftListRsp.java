package LiveRoomGiftProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGiftListRsp extends JceStruct {

	static ArrayList<TGiftInfo> cache_gift_info_list;

	public ArrayList<TGiftInfo> gift_info_list = null;

	public int pay_flag = 0;

	public TBodyGetGiftListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gift_info_list != null) {
			_os.write(gift_info_list, 0);
		}
		_os.write(pay_flag, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gift_info_list == null) {
			cache_gift_info_list = new ArrayList<TGiftInfo>();
			cache_gift_info_list.add(new TGiftInfo());
		}
		gift_info_list = (ArrayList<TGiftInfo>) _is.read(cache_gift_info_list, 0, false);
		pay_flag = _is.read(pay_flag, 1, false);
	}
}
