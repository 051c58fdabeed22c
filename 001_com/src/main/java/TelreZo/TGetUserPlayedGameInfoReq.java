package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserPlayedGameInfoReq extends JceStruct {

	static ArrayList<String> cache_gamePackageNameList;

	public ArrayList<String> gamePackageNameList = null;

	public TGetUserPlayedGameInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gamePackageNameList != null) {
			_os.write(gamePackageNameList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gamePackageNameList == null) {
			cache_gamePackageNameList = new ArrayList<String>();
			cache_gamePackageNameList.add("");
		}
		gamePackageNameList = (ArrayList<String>) _is.read(cache_gamePackageNameList, 0, false);
	}
}
