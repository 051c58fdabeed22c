package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetDefaultPicRsp extends JceStruct {

	static ArrayList<String> cache_vecPicUrl;

	public ArrayList<String> vecPicUrl = null;

	public TGetDefaultPicRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecPicUrl != null) {
			_os.write(vecPicUrl, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecPicUrl == null) {
			cache_vecPicUrl = new ArrayList<String>();
			cache_vecPicUrl.add("");
		}
		vecPicUrl = (ArrayList<String>) _is.read(cache_vecPicUrl, 0, false);
	}
}
