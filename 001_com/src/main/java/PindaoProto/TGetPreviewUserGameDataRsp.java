package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPreviewUserGameDataRsp extends JceStruct {

	static byte[] cache_gameData;

	public long extrainfoId = 0L;

	public byte[] gameData = null;

	public int result = 0;

	public TGetPreviewUserGameDataRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(extrainfoId, 0);
		if (gameData != null) {
			_os.write(gameData, 1);
		}
		_os.write(result, 2);
	}

	public void readFrom(JceInputStream _is) {
		extrainfoId = _is.read(extrainfoId, 0, false);
		if (cache_gameData == null) {
			cache_gameData = new byte[1];
		}
		gameData = (byte[]) _is.read(cache_gameData, 1, false);
		result = _is.read(result, 2, false);
	}
}
