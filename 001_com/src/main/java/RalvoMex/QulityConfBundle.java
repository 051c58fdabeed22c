package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class QulityConfBundle extends JceStruct {

	static QualityConf cache_high;
	static QualityConf cache_mid;
	static QualityConf cache_low;

	public QualityConf high = null;

	public QualityConf mid = null;

	public QualityConf low = null;

	public QulityConfBundle() {
	}

	public void writeTo(JceOutputStream _os) {
		if (high != null) {
			_os.write(high, 0);
		}
		if (mid != null) {
			_os.write(mid, 1);
		}
		if (low != null) {
			_os.write(low, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_high == null) {
			cache_high = new QualityConf();
		}
		high = (QualityConf) _is.read(cache_high, 0, false);
		if (cache_mid == null) {
			cache_mid = new QualityConf();
		}
		mid = (QualityConf) _is.read(cache_mid, 1, false);
		if (cache_low == null) {
			cache_low = new QualityConf();
		}
		low = (QualityConf) _is.read(cache_low, 2, false);
	}
}
