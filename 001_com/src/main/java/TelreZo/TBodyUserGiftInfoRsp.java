/*
 * Wraps a required list of TUserGiftPkgInfo entries under tag 0 and an optional server timestamp
 * under tag 1 for JCE encoding.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyUserGiftInfoRsp extends JceStruct{

	public TBodyUserGiftInfoRsp()
	{
	}

	public TBodyUserGiftInfoRsp(ArrayList packageInfos, int svrTimestamp)
	{
		this.packageInfos = packageInfos;
		this.svrTimestamp = svrTimestamp;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(packageInfos, 0);
		_os.write(svrTimestamp, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// The static one-element list, built on the first read, tells the decoder the type of each
		// entry.
		if (cache_packageInfos == null) {
			cache_packageInfos = new ArrayList();
			TUserGiftPkgInfo info = new TUserGiftPkgInfo();
			cache_packageInfos.add(info);
		}
		this.packageInfos = ((ArrayList)_is.read(cache_packageInfos, 0, true));
		// The current field is passed as the default, so an absent tag 1 leaves svrTimestamp
		// unchanged, which is 0 on a fresh object.
		this.svrTimestamp = _is.read(svrTimestamp, 1, false);
	}

	public ArrayList packageInfos = null;
	public int svrTimestamp = 0;
	static ArrayList cache_packageInfos;
}
