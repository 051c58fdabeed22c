/*
 * Pairs a game id with a key list for JCE transfer; writeTo emits tags 0 and 1, and readFrom
 * requires both.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TVarKey extends JceStruct {

	public long gameId;
	public ArrayList keys;

	public TVarKey() {
		gameId = 0L;
		keys = null;
	}

	public TVarKey(long gameId, ArrayList keys) {
		this.gameId = gameId;
		this.keys = keys;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(gameId, 0);
		jceoutputstream.write(keys, 1);
	}

	public void readFrom(JceInputStream jceinputstream) {
		gameId = jceinputstream.read(gameId, 0, true);
		// Built once and shared statically; its single String element tells the decoder what
		// element type the list holds.
		if (cache_keys == null) {
			cache_keys = new ArrayList();
			cache_keys.add("");
		}
		keys = (ArrayList) jceinputstream.read(cache_keys, 1, true);
	}

	static ArrayList cache_keys;
}
