package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TGamePindoInfo extends JceStruct {

	static ArrayList<TPindaoBriefInfo> cache_pindaoInfoList;

	public long gameId = 0L;

	public ArrayList<TPindaoBriefInfo> pindaoInfoList = null;

	public String gameName = "";

	public String gameIcon = "";

	public TGamePindoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameId, 0);
		if (pindaoInfoList != null) {
			_os.write(pindaoInfoList, 1);
		}
		if (gameName != null) {
			_os.write(gameName, 2);
		}
		if (gameIcon != null) {
			_os.write(gameIcon, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		gameId = _is.read(gameId, 0, false);
		if (cache_pindaoInfoList == null) {
			cache_pindaoInfoList = new ArrayList<TPindaoBriefInfo>();
			cache_pindaoInfoList.add(new TPindaoBriefInfo());
		}
		pindaoInfoList = (ArrayList<TPindaoBriefInfo>) _is.read(cache_pindaoInfoList, 1, false);
		gameName = _is.readString(2, false);
		gameIcon = _is.readString(3, false);
	}
}
