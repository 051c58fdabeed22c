/*
 * Carries a list of game ids as a JCE struct, written and read at tag 0, which readFrom treats as
 * required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetStatDataReq extends JceStruct {

	static ArrayList	cache_gameIds;
	public ArrayList	gameIds	= null;

	public TBodyGetStatDataReq() {
	}

	public TBodyGetStatDataReq(ArrayList gameIds) {
		this.gameIds = gameIds;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(gameIds, 0);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// The one-element cache holds a Long prototype that tells the stream the list's element
		// type; it is built on the first read and shared by all instances.
		if (cache_gameIds == null) {
			cache_gameIds = new ArrayList();
			Long l = Long.valueOf(0L);
			cache_gameIds.add(l);
		}
		gameIds = (ArrayList) jceinputstream.read(cache_gameIds, 0, true);
	}
}
