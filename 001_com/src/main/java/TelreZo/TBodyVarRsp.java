/*
 * Carries a list of TVarValue entries under JCE tag 0, which is always written and required on
 * read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyVarRsp extends JceStruct{

	public TBodyVarRsp()
	{
	}

	public TBodyVarRsp(ArrayList varValues)
	{
		this.varValues = varValues;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(varValues, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The static list holds one TVarValue so the decoder knows the type of each entry, and it
		// is built on the first readFrom and then reused.
		if (cache_varValues == null) {
			cache_varValues = new ArrayList();
			TVarValue value = new TVarValue();
			cache_varValues.add(value);
		}
		this.varValues = ((ArrayList)_is.read(cache_varValues, 0, true));
	}

	public ArrayList varValues = null;
	static ArrayList cache_varValues;
}
