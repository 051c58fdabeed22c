package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct of a game's jump settings; the app reads none of them, so it is read and written empty.
 */
public final class TGameJumpInfo extends JceStruct {

	public TGameJumpInfo() {
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
