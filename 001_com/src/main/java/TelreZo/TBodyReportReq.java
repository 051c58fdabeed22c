/*
 * A JCE request struct that carries one list of TReportData under tag 0. writeTo and readFrom must
 * use the same tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportReq extends JceStruct {

	public java.util.ArrayList reportData = null;

	public TBodyReportReq() {
	}

	public TBodyReportReq(java.util.ArrayList reportData) {
		this.reportData = reportData;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(reportData, 0);
	}

	/**
	 * This prototype list holds one TReportData element, which tells the JCE reader which element
	 * type to build.
	 */
	static java.util.ArrayList cache_reportData;
	static {
		cache_reportData = new java.util.ArrayList();
		TReportData var_tmp0 = new TReportData();
		cache_reportData.add(var_tmp0);
	}

	public void readFrom(JceInputStream _is) {
		reportData = (java.util.ArrayList) (_is.read(cache_reportData, 0, true));
	}
}
