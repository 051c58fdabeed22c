/*
 * Holds an optional list of package ids under JCE tag 0, and that tag is left out of the output
 * when the list is null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyUserGiftInfoReq extends JceStruct{

	public TBodyUserGiftInfoReq()
	{
	}

	public TBodyUserGiftInfoReq(ArrayList packageIds)
	{
		this.packageIds = packageIds;
	}

	public void writeTo(JceOutputStream _os)
	{
		if(null != packageIds)
		{
			_os.write(packageIds, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The Long 0L prototype makes each decoded entry a long, and the static list is created on
		// first use and then shared.
		if (cache_packageIds == null) {
			cache_packageIds = new ArrayList();

			Long packageId = Long.valueOf(0L);
			cache_packageIds.add(packageId);
		}
		this.packageIds = ((ArrayList)_is.read(cache_packageIds, 0, false));
	}

	public ArrayList packageIds = null;
	static ArrayList cache_packageIds;
}
