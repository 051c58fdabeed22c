/*
 * A JCE request struct that carries a map of privacy items keyed by Integer under tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetPrivacyReq extends JceStruct {

	public java.util.Map privacyItems = null;

	public TBodySetPrivacyReq() {
	}

	public TBodySetPrivacyReq(java.util.Map privacyItems) {
		this.privacyItems = privacyItems;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(privacyItems, 0);
	}

	/**
	 * This prototype map has one Integer-to-String entry, which tells the reader which key and
	 * value types to decode.
	 */
	static java.util.Map cache_privacyItems;
	static {
		cache_privacyItems = new java.util.HashMap();
		Integer var_tmp0 = 0;
		cache_privacyItems.put(var_tmp0, "");
	}

	public void readFrom(JceInputStream _is) {
		privacyItems = (java.util.Map) (_is.read(cache_privacyItems, 0, true));
	}
}
