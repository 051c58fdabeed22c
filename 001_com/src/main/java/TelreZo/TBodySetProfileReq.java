/*
 * A JCE request struct that carries an Integer-keyed profile map under tag 0, written and read
 * with the same tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetProfileReq extends JceStruct {

	public java.util.Map profiles = null;

	public TBodySetProfileReq() {
	}

	public TBodySetProfileReq(java.util.Map profiles) {
		this.profiles = profiles;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(profiles, 0);
	}

	/**
	 * Its one Integer-to-String entry makes decoded maps use those key and value types.
	 */
	static java.util.Map cache_profiles;
	static {
		cache_profiles = new java.util.HashMap();
		Integer var_tmp0 = 0;
		cache_profiles.put(var_tmp0, "");
	}

	public void readFrom(JceInputStream _is) {
		profiles = (java.util.Map) (_is.read(cache_profiles, 0, true));
	}

}
