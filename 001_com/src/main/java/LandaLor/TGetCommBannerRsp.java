package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetCommBannerRsp extends JceStruct {

	static ArrayList<TCommBanner> cache_vecCommBanner;

	public ArrayList<TCommBanner> vecCommBanner = null;

	public TGetCommBannerRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecCommBanner != null) {
			_os.write(vecCommBanner, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecCommBanner == null) {
			cache_vecCommBanner = new ArrayList<TCommBanner>();
			cache_vecCommBanner.add(new TCommBanner());
		}
		vecCommBanner = (ArrayList<TCommBanner>) _is.read(cache_vecCommBanner, 0, false);
	}
}
