/*
 * Holds one server entry: a short id, an IP string, a short port and two int codes. writeTo
 * serializes them under tags 0 to 4, and readFrom reads them back in the same order with every tag
 * required.
 */
package TelreZo;

public final class TAccessSvrInfo extends com.qq.taf.jce.JceStruct
{

	/**
	 * 接入服Id
	 */
	public short svrId;

	/**
	 * 接入服Ip
	 */
	public java.lang.String svrIp;

	/**
	 * 接入服端口
	 */
	public short svrPort;

	/**
	 * 支持的协议
	 */
	public int supportedType;

	/**
	 * 接入服类型
	 */
	public int svrType;

	public TAccessSvrInfo()
	{
		svrId = 0;
		svrIp = "";
		svrPort = 0;
		supportedType = 0;
		svrType = 0;
	}

	public TAccessSvrInfo(short svrId, java.lang.String svrIp, short svrPort, int supportedType, int svrType)
	{
		this.svrId = 0;
		this.svrIp = "";
		this.svrPort = 0;
		this.supportedType = 0;
		this.svrType = 0;
		this.svrId = svrId;
		this.svrIp = svrIp;
		this.svrPort = svrPort;
		this.supportedType = supportedType;
		this.svrType = svrType;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		_os.write(svrId, 0);
		_os.write(svrIp, 1);
		_os.write(svrPort, 2);
		_os.write(supportedType, 3);
		_os.write(svrType, 4);
	}

	/**
	 * The short fields are passed in so that read resolves to its short overload. Each field keeps
	 * the same tag it was written with.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		svrId = _is.read(svrId, 0, true);
		svrIp = _is.readString(1, true);
		svrPort = _is.read(svrPort, 2, true);
		supportedType = _is.read(supportedType, 3, true);
		svrType = _is.read(svrType, 4, true);
	}
}
