/*
 * Carries one int, index, under JCE tag 0. Unlike the tag in most structs here, it is optional, so
 * readFrom keeps the current value when the tag is absent.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyRecommendFriendListReq extends JceStruct {

	public int index = 0;

	public TBodyRecommendFriendListReq() {
	}

	public TBodyRecommendFriendListReq(int index) {
		this.index = index;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.index, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.index = _is.read(this.index, 0, false);
	}
}
