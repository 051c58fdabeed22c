/*
 * Encodes a picture report with picId under required tag 0 and picSource under optional tag 1. A
 * missing tag 1 leaves picSource at its current value.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyPicReportReq extends JceStruct {

	public String picId = "";
	public int picSource = 0;

	public TBodyPicReportReq() {
	}

	public TBodyPicReportReq(String picId, int picSource) {
		this.picId = picId;
		this.picSource = picSource;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.picId, 0);
		_os.write(this.picSource, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.picId = _is.readString(0, true);
		this.picSource = _is.read(this.picSource, 1, false);
	}
}
