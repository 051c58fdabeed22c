package DaltaBex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetOneGroupAllGiftRsp extends JceStruct {

	static ArrayList<TGroupGiftInfoOutput> cache_vGroupGiftInfoList;

	public ArrayList<TGroupGiftInfoOutput> vGroupGiftInfoList = null;

	public TGetOneGroupAllGiftRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vGroupGiftInfoList != null) {
			_os.write(vGroupGiftInfoList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vGroupGiftInfoList == null) {
			cache_vGroupGiftInfoList = new ArrayList<TGroupGiftInfoOutput>();
			cache_vGroupGiftInfoList.add(new TGroupGiftInfoOutput());
		}
		vGroupGiftInfoList = (ArrayList<TGroupGiftInfoOutput>) _is.read(cache_vGroupGiftInfoList, 0, false);
	}
}
