/*
 * Encodes an image comment: imgId at tag 0 and content at tag 1. Both tags are required on decode,
 * and they are written in the same order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPostImgCommentReq extends JceStruct {

	public String imgId = "";
	public String content = "";

	public TBodyPostImgCommentReq() {
	}

	public TBodyPostImgCommentReq(String imgId, String content) {
		this.imgId = imgId;
		this.content = content;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.imgId, 0);
		_os.write(this.content, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.imgId = _is.readString(0, true);
		this.content = _is.readString(1, true);
	}
}
