/*
 * Carries one video id as a JCE struct: writeTo puts it under tag 0, and readFrom requires tag 0
 * to be present when decoding.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVideoShareInfoReq extends JceStruct {

	public String videoId = "";

	public TBodyGetVideoShareInfoReq() {
	}

	public TBodyGetVideoShareInfoReq(String videoId) {
		this.videoId = videoId;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.videoId, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.videoId = _is.readString(0, true);
	}
}
