package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TGetGamePindaoRsp extends JceStruct {

	static ArrayList<TGamePindoInfo> cache_gamePindaoList;

	public ArrayList<TGamePindoInfo> gamePindaoList = null;

	public TGetGamePindaoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (gamePindaoList != null) {
			_os.write(gamePindaoList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_gamePindaoList == null) {
			cache_gamePindaoList = new ArrayList<TGamePindoInfo>();
			cache_gamePindaoList.add(new TGamePindoInfo());
		}
		gamePindaoList = (ArrayList<TGamePindoInfo>) _is.read(cache_gamePindaoList, 0, false);
	}
}
