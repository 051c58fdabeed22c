/*
 * Wraps one video ID string as required JCE tag 0, used by both writeTo and readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportUploadVideoRsp extends JceStruct
{

	public TBodyReportUploadVideoRsp()
	{
		this.txVedioId = "";
	}

	public TBodyReportUploadVideoRsp(String txVedioId)
	{
		this.txVedioId = "";
		this.txVedioId = txVedioId;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(txVedioId, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Because the read is required, an absent tag fails decoding instead of silently keeping
		// the empty default.
		txVedioId = jceinputstream.readString(0, true);
	}

	public String txVedioId;
}
