/*
 * Carries one int, replyid, under JCE tag 0. readFrom requires that tag to be present.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPostImgCommentResp extends JceStruct {

	public int replyid = 0;

	public TBodyPostImgCommentResp() {
	}

	public TBodyPostImgCommentResp(int replyid) {
		this.replyid = replyid;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.replyid, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.replyid = _is.read(this.replyid, 0, true);
	}
}
