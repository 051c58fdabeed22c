/*
 * Encodes a picture praise request with picId at tag 0 and praiseOper at tag 1, both required.
 * picSource at tag 2 is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPicPraiseReq extends JceStruct {

	public String picId = "";
	public int praiseOper = 0;
	public int picSource = 0;

	public TBodyPicPraiseReq() {
	}

	public TBodyPicPraiseReq(String picId, int praiseOper, int picSource) {
		this.picId = picId;
		this.praiseOper = praiseOper;
		this.picSource = picSource;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.picId, 0);
		_os.write(this.praiseOper, 1);
		_os.write(this.picSource, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.picId = _is.readString(0, true);
		this.praiseOper = _is.read(this.praiseOper, 1, true);
		// When tag 2 is missing, picSource keeps its current value, which is 0 for a fresh object.
		this.picSource = _is.read(this.picSource, 2, false);
	}
}
