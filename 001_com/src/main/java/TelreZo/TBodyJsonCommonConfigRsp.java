/*
 * Holds a list of TJsonConfigResult under JCE tag 0. Its read path mirrors
 * TBodyJsonCommonConfigReq: a lazily built static prototype list gives the decoder the element
 * type.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyJsonCommonConfigRsp extends JceStruct {

	public java.util.ArrayList<TJsonConfigResult> jsonConfigResults = null;

	public TBodyJsonCommonConfigRsp() {
	}

	public TBodyJsonCommonConfigRsp(
			ArrayList<TJsonConfigResult> jsonConfigResults) {
		this.jsonConfigResults = jsonConfigResults;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.jsonConfigResults, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The one TJsonConfigResult in this list exists only to tell the decoder the element type.
		// It is created once and shared by all instances.
		if (null == jsonConfigResultsCache) {
			jsonConfigResultsCache = new ArrayList<TJsonConfigResult>();
			TJsonConfigResult tmpTJsonConfigResult = new TJsonConfigResult();
			jsonConfigResultsCache.add(tmpTJsonConfigResult);
		}
		this.jsonConfigResults = (ArrayList<TJsonConfigResult>) _is.read(
				jsonConfigResultsCache, 0, true);
	}

	static ArrayList<TJsonConfigResult> jsonConfigResultsCache;
}
