/*
 * Carries totalCnt at tag 0 and a list of TComment at tag 1. Both are always written, and both
 * must be present when read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetVCommListRsp extends JceStruct {

	/**
	 * Set independently of commList; nothing here checks it against the list size.
	 */
	public int			totalCnt		= 0;
	static ArrayList	cache_commList;
	public ArrayList	commList		= null;

	public TBodyGetVCommListRsp() {
	}

	public TBodyGetVCommListRsp(int totalCnt, ArrayList commList) {
		this.totalCnt = totalCnt;
		this.commList = commList;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(totalCnt, 0);
		jceoutputstream.write(commList, 1);
	}

	public void readFrom(JceInputStream jceinputstream) {
		totalCnt = jceinputstream.read(totalCnt, 0, true);
		// A prototype list with one blank TComment, built lazily and shared across instances,
		// fixes the element type for decoding.
		if (cache_commList == null) {
			cache_commList = new ArrayList();
			TComment tcomment = new TComment();
			cache_commList.add(tcomment);
		}
		commList = (ArrayList) jceinputstream.read(cache_commList, 1, true);
	}
}
