/*
 * Base for requests whose body and reply are protobuf messages: subclasses give the filled request
 * Message and the reply class, and this class does the encoding and decoding. getRequestData sends
 * the bytes from encodeBody, parseResponse decodes the reply with ProtoUtils, and onResponse
 * routes to onSuccess or onFailure before the base handler runs.
 */
package com.tencent.gamejoy.protocol;

import com.squareup.wire1.Message;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;

import java.io.IOException;

public abstract class ProtocolBufferRequest extends ProtocolRequest<byte[]> {

	@Override
	public Object getRequestData() {
		return encodeBody();
	}

	/**
	 * 取得Request Body的二进制数据。
	 */
	public byte[] encodeBody()
	{
		Message message = buildMessage();
		if (message != null)
		{
			return message.toByteArray();
		}
		// A null message gives an empty body, never null.
		return new byte[0];
	}

	/**
	 * 用于子类取得对应于当前消息的填充有数据的Message实例。
	 */
	protected abstract Message buildMessage();
	
	/**
	 * 根据Body的二进制数据，得到消息Response的解析状态和内容Message实例。
	 */
	@Override
	protected ProtocolResponse parseResponse(byte[] bytes)
	{
		ProtocolResponse response = new ProtocolResponse();
		Class<? extends Message> responseClass = getResponseClass();
		// With no reply class, or when decoding throws IOException, the response carries no
		// business body.
		if (responseClass != null)
		{
			try {
				response.setBusiResponse(ProtoUtils.parseMessage(bytes, responseClass));
			} catch (IOException e) {
				LogUtil.e("ProtocolBufferRequest", e.getMessage(), e);
			}
		}
		return response;
	}
	
	/**
	 * 取得Response Class对应的ProtocolBuffer类型。
	 */
	protected abstract Class<? extends Message> getResponseClass();

	@Override
	public void onResponse(ProtocolResponse response)
	{
		if(response != null && response.getResultCode() == 0)
		{
			onSuccess(response);
		}
		else
		{
			onFailure(response);
		}
		super.onResponse(response);
	}

	/**
	 * 结果码为0时回调
	 */
	protected void onSuccess(ProtocolResponse response)
	{
	}

	/**
	 * 无响应或结果码非0时回调
	 */
	protected void onFailure(ProtocolResponse response)
	{

	}

}
