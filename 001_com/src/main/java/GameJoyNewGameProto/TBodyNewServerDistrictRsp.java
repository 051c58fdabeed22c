package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyNewServerDistrictRsp extends JceStruct {

	static ArrayList cache_friendReserveDescList;
	static ArrayList cache_gameGiftDescList;
	static ArrayList cache_serverDistrictInfoList;
	static ArrayList cache_reserveShowURLList;

	public ArrayList friendReserveDescList = null;

	public ArrayList gameGiftDescList = null;

	public ArrayList serverDistrictInfoList = null;

	public ArrayList reserveShowURLList = null;

	public int nextIndex = 0;

	public TBodyNewServerDistrictRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (friendReserveDescList != null) {
			_os.write(friendReserveDescList, 0);
		}
		if (gameGiftDescList != null) {
			_os.write(gameGiftDescList, 1);
		}
		if (serverDistrictInfoList != null) {
			_os.write(serverDistrictInfoList, 2);
		}
		if (reserveShowURLList != null) {
			_os.write(reserveShowURLList, 3);
		}
		_os.write(nextIndex, 4);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_friendReserveDescList == null) {
			cache_friendReserveDescList = new ArrayList();
			cache_friendReserveDescList.add("");
		}
		friendReserveDescList = (ArrayList) _is.read(cache_friendReserveDescList, 0, false);
		if (cache_gameGiftDescList == null) {
			cache_gameGiftDescList = new ArrayList();
			cache_gameGiftDescList.add("");
		}
		gameGiftDescList = (ArrayList) _is.read(cache_gameGiftDescList, 1, false);
		if (cache_serverDistrictInfoList == null) {
			cache_serverDistrictInfoList = new ArrayList();
			cache_serverDistrictInfoList.add("");
		}
		serverDistrictInfoList = (ArrayList) _is.read(cache_serverDistrictInfoList, 2, false);
		if (cache_reserveShowURLList == null) {
			cache_reserveShowURLList = new ArrayList();
			cache_reserveShowURLList.add("");
		}
		reserveShowURLList = (ArrayList) _is.read(cache_reserveShowURLList, 3, false);
		nextIndex = _is.read(nextIndex, 4, false);
	}
}
