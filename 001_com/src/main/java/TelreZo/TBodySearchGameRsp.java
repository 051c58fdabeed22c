/*
 * A JCE response struct for a game search. It holds a list of TGameSearchInfo and two record
 * counts, which are written and read in tag order 0, 1, 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *
 * 返回包
 *
 */
public final class TBodySearchGameRsp extends JceStruct {

	public java.util.ArrayList gameList = null;

	public int totalRecords = 0;

	public int totalPageSize = 0;

	public TBodySearchGameRsp() {
	}

	public TBodySearchGameRsp(java.util.ArrayList gameList, int totalRecords, int totalPageSize) {
		this.gameList = gameList;
		this.totalRecords = totalRecords;
		this.totalPageSize = totalPageSize;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(gameList, 0);
		_os.write(totalRecords, 1);
		_os.write(totalPageSize, 2);
	}

	/**
	 * This prototype list holds one TGameSearchInfo entry, which tells the reader what type to
	 * decode each element as.
	 */
	static java.util.ArrayList cache_gameList;
	static {
		cache_gameList = new java.util.ArrayList();
		TGameSearchInfo var_tmp0 = new TGameSearchInfo();
		cache_gameList.add(var_tmp0);
	}

	public void readFrom(JceInputStream _is) {
		gameList = (java.util.ArrayList) (_is.read(cache_gameList, 0, true));
		// The current field value is passed as the default, and the true flag marks each field as
		// required.
		totalRecords = _is.read(totalRecords, 1, true);
		totalPageSize = _is.read(totalPageSize, 2, true);
	}
}
