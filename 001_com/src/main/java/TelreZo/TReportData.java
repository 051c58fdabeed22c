/*
 * Carries a raw byte payload with a report type. The bytes go out at tag 0 and the type at tag 1,
 * and both are required when read back.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TReportData extends JceStruct {

	public byte[] content = null;
	public int reportType = 0;

    public TReportData() {
    }
    public TReportData(byte[] content, int reportType) {
        this.content = content;
        this.reportType = reportType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(content, 0);
        _os.write(reportType, 1);
    }

    /**
     * One-byte prototype array, made once and shared, that marks tag 0 as a byte array for the
     * read call.
     */
    static byte[] cache_content;
    public void readFrom(JceInputStream _is) {
        if (null == cache_content) {
            cache_content = new byte[1];
            ((byte[]) cache_content)[0] = (byte) 0;
        }
        content = (byte[]) _is.read(cache_content, 0, true);
        reportType = _is.read(reportType, 1, true);
    }
}
