/*
 * JCE struct wrapping one TUnitBaseInfo at tag 0; writeTo and readFrom must keep using the same
 * tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameSearchSuggestItem extends JceStruct {
	static TUnitBaseInfo cache_gameInfo;
	public TUnitBaseInfo gameInfo = null;

	public GameSearchSuggestItem() {
	}

	public GameSearchSuggestItem(TUnitBaseInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.gameInfo, 0);
	}

	/**
	 * The static prototype is created once and reused to tell the stream which struct type to
	 * decode; the read is marked required, so an absent tag 0 is an error.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_gameInfo == null) {
			cache_gameInfo = new TUnitBaseInfo();
		}
		gameInfo = (TUnitBaseInfo) _is.read(cache_gameInfo, 0, true);
	}

}
