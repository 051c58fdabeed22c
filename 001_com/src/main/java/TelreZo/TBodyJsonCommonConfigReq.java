/*
 * Holds a list of TQueryConfigCondition under JCE tag 0. readFrom needs a prototype list to decode
 * the elements, and it keeps that list in a static field.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyJsonCommonConfigReq extends JceStruct {

	public java.util.ArrayList<TQueryConfigCondition> queryConfigConditions = null;

	public TBodyJsonCommonConfigReq() {
	}

	public TBodyJsonCommonConfigReq(
			ArrayList<TQueryConfigCondition> queryConfigConditions) {
		this.queryConfigConditions = queryConfigConditions;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.queryConfigConditions, 0);
	}

	public void readFrom(JceInputStream _is) {
		// JCE decodes a list from a prototype whose single element shows the element type. The
		// list is built on the first decode and then shared by every instance.
		if (null == queryConfigConditionsCache) {
			queryConfigConditionsCache = new ArrayList<TQueryConfigCondition>();
			TQueryConfigCondition tmpTQueryConfigCondition = new TQueryConfigCondition();
			queryConfigConditionsCache.add(tmpTQueryConfigCondition);
		}
		// Tag 0 is required, and the decoded list replaces whatever list the field held before.
		this.queryConfigConditions = (ArrayList<TQueryConfigCondition>) _is
				.read(queryConfigConditionsCache, 0, true);
	}

	static ArrayList<TQueryConfigCondition> queryConfigConditionsCache;
}
