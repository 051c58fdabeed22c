/*
 * Serialises a request holding a start index, a batch number, a group id, a group type and a
 * channel under Jce tags 0 to 4, in field order.
 */
package DaltaBex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetOneGroupAllGiftReq extends JceStruct {
	public int iStartIndex;

	public int iBatchNumber;

	public String sGroupId;

	public int iGroupType;

	public int iChannel;

	public TGetOneGroupAllGiftReq() {
		iStartIndex = 0;
		iBatchNumber = 0;
		sGroupId = "";
		iGroupType = 0;
		iChannel = 0;
	}

	public TGetOneGroupAllGiftReq(int iStartIndex, int iBatchNumber,
			String sGroupId, int iGroupType, int iChannel) {
		this.iStartIndex = 0;
		this.iBatchNumber = 0;
		this.sGroupId = "";
		this.iGroupType = 0;
		this.iChannel = 0;
		this.iStartIndex = iStartIndex;
		this.iBatchNumber = iBatchNumber;
		this.sGroupId = sGroupId;
		this.iGroupType = iGroupType;
		this.iChannel = iChannel;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStartIndex, 0);
		_os.write(iBatchNumber, 1);
		_os.write(sGroupId, 2);
		_os.write(iGroupType, 3);
		_os.write(iChannel, 4);
	}

	public void readFrom(JceInputStream _is) {
		iStartIndex = _is.read(iStartIndex, 0, true);
		iBatchNumber = _is.read(iBatchNumber, 1, true);
		sGroupId = _is.readString(2, true);
		iGroupType = _is.read(iGroupType, 3, true);
		// Only the channel is optional: when tag 4 is absent, the read returns the value passed
		// in, so iChannel keeps its current value, which is 0 on a new instance.
		iChannel = _is.read(iChannel, 4, false);
	}
}
