package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TMedalSimpleInfo extends JceStruct {

	public int medalId = 0;

	public TMedalSimpleInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(medalId, 0);
	}

	public void readFrom(JceInputStream _is) {
		medalId = _is.read(medalId, 0, false);
	}
}
