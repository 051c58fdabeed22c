package RalvoMex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyQmiShowOperationReq extends JceStruct {

	static HashMap<String, Integer> cache_operationParams;

	public HashMap<String, Integer> operationParams = null;

	public TBodyQmiShowOperationReq() {
	}

	public TBodyQmiShowOperationReq(HashMap<String, Integer> operationParams) {
		this.operationParams = operationParams;
	}

	public void writeTo(JceOutputStream _os) {
		if (operationParams != null) {
			_os.write(operationParams, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_operationParams == null) {
			cache_operationParams = new HashMap<String, Integer>();
			cache_operationParams.put("", 0);
		}
		operationParams = (HashMap<String, Integer>) _is.read(cache_operationParams, 0, false);
	}
}
