package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoRecommInfo extends JceStruct {

	public String icon = "";

	public String title = "";

	public String subtract = "";

	public int jump_action = 0;

	public TPindaoRecommInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (icon != null) {
			_os.write(icon, 0);
		}
		if (title != null) {
			_os.write(title, 1);
		}
		if (subtract != null) {
			_os.write(subtract, 2);
		}
		_os.write(jump_action, 3);
	}

	public void readFrom(JceInputStream _is) {
		icon = _is.readString(0, false);
		title = _is.readString(1, false);
		subtract = _is.readString(2, false);
		jump_action = _is.read(jump_action, 3, false);
	}
}
