/*
 * A JCE response struct that holds one list of TSimpleUserInfo entries under tag 0, the same tag
 * in writeTo and readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySearchUserInfoResp extends JceStruct {

	public java.util.ArrayList userInfos = null;

	public TBodySearchUserInfoResp() {
	}

	public TBodySearchUserInfoResp(java.util.ArrayList userInfos) {
		this.userInfos = userInfos;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(userInfos, 0);
	}

	/**
	 * The single TSimpleUserInfo in this static prototype list gives the decoder its element type,
	 * and all instances share it.
	 */
	static java.util.ArrayList cache_userInfos;
	static {
		cache_userInfos = new java.util.ArrayList();
		TSimpleUserInfo var_tmp0 = new TSimpleUserInfo();
		cache_userInfos.add(var_tmp0);
	}

	public void readFrom(JceInputStream _is) {
		userInfos = (java.util.ArrayList) (_is.read(cache_userInfos, 0, true));
	}
}
