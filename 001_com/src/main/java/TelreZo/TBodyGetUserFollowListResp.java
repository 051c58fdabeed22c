/*
 * Holds a total count at tag 0 and a list of TFollowInfo at tag 1. writeTo always writes both, and
 * readFrom requires both.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetUserFollowListResp extends JceStruct {

	/**
	 * Stored apart from the list, so nothing here ties it to followInfos.size().
	 */
	public int			total			= 0;
	static ArrayList	cache_followInfos;
	public ArrayList	followInfos		= null;

	public TBodyGetUserFollowListResp() {
	}

	public TBodyGetUserFollowListResp(int total, ArrayList followInfos) {
		this.total = total;
		this.followInfos = followInfos;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(total, 0);
		jceoutputstream.write(followInfos, 1);
	}

	public void readFrom(JceInputStream jceinputstream) {
		total = jceinputstream.read(total, 0, true);
		// A single blank TFollowInfo in the static cache gives the stream the element type; every
		// later read reuses it.
		if (cache_followInfos == null) {
			cache_followInfos = new ArrayList();
			TFollowInfo tfollowinfo = new TFollowInfo();
			cache_followInfos.add(tfollowinfo);
		}
		followInfos = (ArrayList) jceinputstream.read(cache_followInfos, 1, true);
	}
}
