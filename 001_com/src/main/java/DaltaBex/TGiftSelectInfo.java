/*
 * Serialises five int display settings and a web service type string as a Jce struct, with tags 0
 * to 5 in field order, all required when read.
 */
package DaltaBex;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGiftSelectInfo extends JceStruct {
	public int iShowType;

	public int iPlatShow;

	public int iChannelShow;

	public int iPartitionShow;

	public int iRoleShow;

	public String sWebPlatServiceType;

	public TGiftSelectInfo() {
		iShowType = 0;
		iPlatShow = 0;
		iChannelShow = 0;
		iPartitionShow = 0;
		iRoleShow = 0;
		sWebPlatServiceType = "";
	}

	/**
	 * Defaults are set first and then overwritten by the arguments, so the object ends up holding
	 * exactly the passed values, including a null string if one is passed.
	 */
	public TGiftSelectInfo(int iShowType, int iPlatShow, int iChannelShow,
			int iPartitionShow, int iRoleShow, String sWebPlatServiceType) {
		this.iShowType = 0;
		this.iPlatShow = 0;
		this.iChannelShow = 0;
		this.iPartitionShow = 0;
		this.iRoleShow = 0;
		this.sWebPlatServiceType = "";
		this.iShowType = iShowType;
		this.iPlatShow = iPlatShow;
		this.iChannelShow = iChannelShow;
		this.iPartitionShow = iPartitionShow;
		this.iRoleShow = iRoleShow;
		this.sWebPlatServiceType = sWebPlatServiceType;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iShowType, 0);
		_os.write(iPlatShow, 1);
		_os.write(iChannelShow, 2);
		_os.write(iPartitionShow, 3);
		_os.write(iRoleShow, 4);
		_os.write(sWebPlatServiceType, 5);
	}

	/**
	 * These tags must match writeTo one for one; because every read is marked required, a stream
	 * missing any tag from 0 to 5 fails instead of falling back to defaults.
	 */
	public void readFrom(JceInputStream _is) {
		iShowType = _is.read(iShowType, 0, true);
		iPlatShow = _is.read(iPlatShow, 1, true);
		iChannelShow = _is.read(iChannelShow, 2, true);
		iPartitionShow = _is.read(iPartitionShow, 3, true);
		iRoleShow = _is.read(iRoleShow, 4, true);
		sWebPlatServiceType = _is.readString(5, true);
	}
}
