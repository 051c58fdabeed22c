package com.tencent.qqgame.chatgame.core.net;

/**
 * 这个接口用于标记需要保存的请求，请求可以编码为字节数组并重新设置
 */
public interface ISavedRequest {
	/**
	 * 获取协议类型
	 */
	public Class getProtocolClass();

	/**
	 * 设置数据数组
	 * 
	 * @param encodedData
	 */
	public void setEncodedData(byte[] encodedData);

	/**
	 * 获取已经编码的数据
	 */
	public byte[] getEncodedData();
}
