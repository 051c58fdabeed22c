/*
 * Carries a required list of TVarKey entries under JCE tag 0, which is written as is and read back
 * through a static prototype list.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyVarReq extends JceStruct{

	public TBodyVarReq()
	{
	}

	public TBodyVarReq(ArrayList varKeys)
	{
		this.varKeys = varKeys;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(varKeys, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The lone TVarKey in the shared list only marks the entry type for decoding.
		if (cache_varKeys == null) {
			cache_varKeys = new ArrayList();
			TVarKey key = new TVarKey();
			cache_varKeys.add(key);
		}
		this.varKeys = ((ArrayList)_is.read(cache_varKeys, 0, true));
	}

	public ArrayList varKeys = null;
	static ArrayList cache_varKeys;
}
