package PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 * The game data of a sent gift: account type (1 wx, 2 qq), the account and the best game data.
 */
public final class sendLoveGameData extends JceStruct {

	static ArrayList<TBestGameDataInfo> cache_bestGameDataInfo;

	public int account_type = 0;

	public String QQWXID = "";

	public ArrayList<TBestGameDataInfo> bestGameDataInfo = null;

	public sendLoveGameData() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(account_type, 0);
		if (QQWXID != null) {
			_os.write(QQWXID, 1);
		}
		if (bestGameDataInfo != null) {
			_os.write(bestGameDataInfo, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		account_type = _is.read(account_type, 0, false);
		QQWXID = _is.readString(1, false);
		if (cache_bestGameDataInfo == null) {
			cache_bestGameDataInfo = new ArrayList<TBestGameDataInfo>();
			cache_bestGameDataInfo.add(new TBestGameDataInfo());
		}
		bestGameDataInfo = (ArrayList<TBestGameDataInfo>) _is.read(cache_bestGameDataInfo, 2, false);
	}
}
