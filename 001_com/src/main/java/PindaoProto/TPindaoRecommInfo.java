package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoRecommInfo extends JceStruct {

	static LandaLor.TJumpActionInfo cache_jump_action;

	public String icon = "";

	public String title = "";

	public String subtract = "";

	public LandaLor.TJumpActionInfo jump_action = null;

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
		if (jump_action != null) {
			_os.write(jump_action, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		icon = _is.readString(0, false);
		title = _is.readString(1, false);
		subtract = _is.readString(2, false);
		if (cache_jump_action == null) {
			cache_jump_action = new LandaLor.TJumpActionInfo();
		}
		jump_action = (LandaLor.TJumpActionInfo) _is.read(cache_jump_action, 3, false);
	}
}
