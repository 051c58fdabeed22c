package PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBestGameDataInfo extends JceStruct {

	public String desc = "";

	public String bestData = "";

	public TBestGameDataInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (desc != null) {
			_os.write(desc, 0);
		}
		if (bestData != null) {
			_os.write(bestData, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		desc = _is.readString(0, false);
		bestData = _is.readString(1, false);
	}
}
