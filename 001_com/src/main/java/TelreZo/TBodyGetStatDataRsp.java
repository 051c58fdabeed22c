/*
 * Response struct holding a list of TGameStatData at JCE tag 0. writeTo always writes the list,
 * and readFrom decodes it as a required field.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetStatDataRsp extends JceStruct {

	static ArrayList	cache_gameStatDatas;
	public ArrayList	gameStatDatas	= null;

	public TBodyGetStatDataRsp() {
	}

	public TBodyGetStatDataRsp(ArrayList gameStatDatas) {
		this.gameStatDatas = gameStatDatas;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(gameStatDatas, 0);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// The static cache is filled once with a blank TGameStatData so the stream knows which
		// struct to decode each element into; later reads reuse it.
		if (cache_gameStatDatas == null) {
			cache_gameStatDatas = new ArrayList();
			TGameStatData tgamestatdata = new TGameStatData();
			cache_gameStatDatas.add(tgamestatdata);
		}
		gameStatDatas = (ArrayList) jceinputstream.read(cache_gameStatDatas, 0, true);
	}
}
