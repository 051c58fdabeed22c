package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class ShowGameDataPKInfo extends JceStruct {

	static byte[] cache_gameData;

	public String content = "";

	public byte[] gameData = null;

	public ShowGameDataPKInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (content != null) {
			_os.write(content, 0);
		}
		if (gameData != null) {
			_os.write(gameData, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		content = _is.readString(0, false);
		if (cache_gameData == null) {
			cache_gameData = new byte[1];
		}
		gameData = (byte[]) _is.read(cache_gameData, 1, false);
	}
}
