package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyNewServerDistrictRsp extends JceStruct {

	static ArrayList<String> cache_friendReserveDescList;
	static ArrayList<String> cache_gameGiftDescList;
	static ArrayList<TGameServerDistrictInfo> cache_serverDistrictInfoList;
	static ArrayList<String> cache_reserveShowURLList;

	public ArrayList<String> friendReserveDescList = null;

	public ArrayList<String> gameGiftDescList = null;

	public ArrayList<TGameServerDistrictInfo> serverDistrictInfoList = null;

	public ArrayList<String> reserveShowURLList = null;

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
			cache_friendReserveDescList = new ArrayList<String>();
			cache_friendReserveDescList.add("");
		}
		friendReserveDescList = (ArrayList<String>) _is.read(cache_friendReserveDescList, 0, false);
		if (cache_gameGiftDescList == null) {
			cache_gameGiftDescList = new ArrayList<String>();
			cache_gameGiftDescList.add("");
		}
		gameGiftDescList = (ArrayList<String>) _is.read(cache_gameGiftDescList, 1, false);
		if (cache_serverDistrictInfoList == null) {
			cache_serverDistrictInfoList = new ArrayList<TGameServerDistrictInfo>();
			cache_serverDistrictInfoList.add(new TGameServerDistrictInfo());
		}
		serverDistrictInfoList = (ArrayList<TGameServerDistrictInfo>) _is.read(cache_serverDistrictInfoList, 2, false);
		if (cache_reserveShowURLList == null) {
			cache_reserveShowURLList = new ArrayList<String>();
			cache_reserveShowURLList.add("");
		}
		reserveShowURLList = (ArrayList<String>) _is.read(cache_reserveShowURLList, 3, false);
		nextIndex = _is.read(nextIndex, 4, false);
	}
}
