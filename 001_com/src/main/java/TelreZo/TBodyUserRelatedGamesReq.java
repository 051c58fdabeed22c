/*
 * Sends two string lists in JCE form, with package names under tag 0 and package versions under
 * tag 1. The names list is always written and required on read, while the versions list is written
 * only when non-null and is optional on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyUserRelatedGamesReq extends JceStruct{

	public TBodyUserRelatedGamesReq()
	{
	}

	public TBodyUserRelatedGamesReq(ArrayList localClientPackageNameList, ArrayList localClientPackageVersionList)
	{
		this.localClientPackageNameList = localClientPackageNameList;
		this.localClientPackageVersionList = localClientPackageVersionList;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(localClientPackageNameList, 0);
		if(null != localClientPackageVersionList)
		{
			_os.write(localClientPackageVersionList, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// An empty-string prototype tells the decoder that each entry is a string, and both
		// prototype lists are static and built once.
		if (cache_localClientPackageNameList == null) {
			cache_localClientPackageNameList = new ArrayList();

			String packageName = "";
			cache_localClientPackageNameList.add(packageName);
		}
		this.localClientPackageNameList = ((ArrayList)_is.read(cache_localClientPackageNameList, 0, true));
		// This uses the same prototype scheme as tag 0 but with its own static list, so each tag
		// keeps a separate cached prototype.
		if (cache_localClientPackageVersionList == null) {
			cache_localClientPackageVersionList = new ArrayList();

			String packageVersion = "";
			cache_localClientPackageVersionList.add(packageVersion);
		}
		this.localClientPackageVersionList = ((ArrayList)_is.read(cache_localClientPackageVersionList, 1, false));
	}

	public ArrayList localClientPackageNameList = null;
	public ArrayList localClientPackageVersionList = null;
	static ArrayList cache_localClientPackageNameList;
	static ArrayList cache_localClientPackageVersionList;
}
