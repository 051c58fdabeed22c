/*
 * Serialises one gift item (id, content, count, value, picture URL and sequence number) as a Jce
 * struct under tags 0 to 5; writeTo and readFrom use the same field order and the same tags.
 */
package DaltaBex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGiftItemInfo extends JceStruct {
	public int iItemId;

	public String sContent;

	/**
	 * Count and value are held as strings rather than numbers, so both are written and read with
	 * the string forms of the stream calls.
	 */
	public String sCount;

	public String sValue;

	public String sPicUrl;

	public int iSeq;

	public TGiftItemInfo() {
		iItemId = 0;
		sContent = "";
		sCount = "";
		sValue = "";
		sPicUrl = "";
		iSeq = 0;
	}

	public TGiftItemInfo(int iItemId, String sContent, String sCount,
			String sValue, String sPicUrl, int iSeq) {
		this.iItemId = 0;
		this.sContent = "";
		this.sCount = "";
		this.sValue = "";
		this.sPicUrl = "";
		this.iSeq = 0;
		this.iItemId = iItemId;
		this.sContent = sContent;
		this.sCount = sCount;
		this.sValue = sValue;
		this.sPicUrl = sPicUrl;
		this.iSeq = iSeq;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iItemId, 0);
		_os.write(sContent, 1);
		_os.write(sCount, 2);
		_os.write(sValue, 3);
		_os.write(sPicUrl, 4);
		_os.write(iSeq, 5);
	}

	public void readFrom(JceInputStream _is) {
		iItemId = _is.read(iItemId, 0, true);
		sContent = _is.readString(1, true);
		sCount = _is.readString(2, true);
		sValue = _is.readString(3, true);
		sPicUrl = _is.readString(4, true);
		iSeq = _is.read(iSeq, 5, true);
	}
}
