/*
 * Carries a network access point as a numeric type plus four strings and serializes it with the
 * JCE stream API. writeTo emits the fields under tags 0 to 4, and readFrom reads the same tags
 * back, passing true so each tag is required. Both methods, and whatever reads or writes the other
 * end, must agree on this tag layout.
 */
package TelreZo;

public final class TAccessPoint extends com.qq.taf.jce.JceStruct
{

	/**
	 * 接入点类型
	 */
	public int accessPoint;

	/**
	 * 当为wifi时候，网络的wifi名称
	 */
	public java.lang.String networkName;

	/**
	 * 接入点名称
	 */
	public java.lang.String apn;

	/**
	 * 当为移动网络的时候存储移动国家代码（Mobile Country Code，MCC）
	 */
	public java.lang.String mcc;

	/**
	 * 当为移动网络的时候存储移动网络号码（Mobile Network Code，MNC）
	 */
	public java.lang.String mnc;

	public TAccessPoint()
	{
		accessPoint = 0;
		networkName = "";
		apn = "";
		mcc = "";
		mnc = "";
	}

	/**
	 * The arguments replace the empty defaults exactly as given, so a null string argument leaves
	 * that field null.
	 */
	public TAccessPoint(int accessPoint, java.lang.String networkName, java.lang.String apn, java.lang.String mcc,
			java.lang.String mnc)
	{
		this.accessPoint = 0;
		this.networkName = "";
		this.apn = "";
		this.mcc = "";
		this.mnc = "";
		this.accessPoint = accessPoint;
		this.networkName = networkName;
		this.apn = apn;
		this.mcc = mcc;
		this.mnc = mnc;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		_os.write(accessPoint, 0);
		_os.write(networkName, 1);
		_os.write(apn, 2);
		_os.write(mcc, 3);
		_os.write(mnc, 4);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// The current accessPoint value is passed only so that Java picks the int overload of
		// read. The result comes from tag 0.
		accessPoint = _is.read(accessPoint, 0, true);
		networkName = _is.readString(1, true);
		apn = _is.readString(2, true);
		mcc = _is.readString(3, true);
		mnc = _is.readString(4, true);
	}
}
