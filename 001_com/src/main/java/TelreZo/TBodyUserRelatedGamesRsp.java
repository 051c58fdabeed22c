/*
 * Holds an optional list of TUnitBaseInfo entries under JCE tag 0, and writeTo omits that tag when
 * the list is null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyUserRelatedGamesRsp extends JceStruct{

	public TBodyUserRelatedGamesRsp()
	{
	}

	public TBodyUserRelatedGamesRsp(ArrayList userRelatedGameList)
	{
		this.userRelatedGameList = userRelatedGameList;
	}

	public void writeTo(JceOutputStream _os)
	{
		if(null != userRelatedGameList)
		{
			_os.write(userRelatedGameList, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The one-element list, created once and shared by all instances, tells the decoder to
		// build each entry as a TUnitBaseInfo, and tag 0 is optional on read.
		if (cache_userRelatedGameList == null) {
			cache_userRelatedGameList = new ArrayList();
			TUnitBaseInfo info = new TUnitBaseInfo();
			cache_userRelatedGameList.add(info);
		}
		this.userRelatedGameList = ((ArrayList)_is.read(cache_userRelatedGameList, 0, false));
	}

	public ArrayList userRelatedGameList = null;
	static ArrayList cache_userRelatedGameList;
}
