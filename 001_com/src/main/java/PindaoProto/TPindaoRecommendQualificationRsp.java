package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoRecommendQualificationRsp extends JceStruct {

	public boolean result = false;

	public TPindaoRecommendQualificationRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(result, 0);
	}

	public void readFrom(JceInputStream _is) {
		result = _is.read(result, 0, false);
	}
}
