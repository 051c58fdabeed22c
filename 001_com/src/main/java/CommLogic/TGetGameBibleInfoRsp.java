package CommLogic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGameBibleInfoRsp extends JceStruct {

	static TGameBibleInfo cache_gameBibleInfo;

	public TGameBibleInfo gameBibleInfo = null;

	public TGetGameBibleInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gameBibleInfo != null) {
			_os.write(gameBibleInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gameBibleInfo == null) {
			cache_gameBibleInfo = new TGameBibleInfo();
		}
		gameBibleInfo = (TGameBibleInfo) _is.read(cache_gameBibleInfo, 0, false);
	}
}
