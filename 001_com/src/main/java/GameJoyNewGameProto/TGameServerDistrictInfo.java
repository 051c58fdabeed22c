package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TGameServerDistrictInfo extends JceStruct {

	static TelreZo.TUnitBaseInfo cache_gameBaseInfo;

	public long id = 0L;

	public String name = "";

	public String openTime = "";

	public TelreZo.TUnitBaseInfo gameBaseInfo = null;

	public boolean alreadyReserved = false;

	public boolean isOpen = false;

	public TGameServerDistrictInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(id, 0);
		if (name != null) {
			_os.write(name, 1);
		}
		if (openTime != null) {
			_os.write(openTime, 2);
		}
		if (gameBaseInfo != null) {
			_os.write(gameBaseInfo, 3);
		}
		_os.write(alreadyReserved, 4);
		_os.write(isOpen, 5);
	}

	public void readFrom(JceInputStream _is) {
		id = _is.read(id, 0, false);
		name = _is.readString(1, false);
		openTime = _is.readString(2, false);
		if (cache_gameBaseInfo == null) {
			cache_gameBaseInfo = new TelreZo.TUnitBaseInfo();
		}
		gameBaseInfo = (TelreZo.TUnitBaseInfo) _is.read(cache_gameBaseInfo, 3, false);
		alreadyReserved = _is.read(alreadyReserved, 4, false);
		isOpen = _is.read(isOpen, 5, false);
	}
}
