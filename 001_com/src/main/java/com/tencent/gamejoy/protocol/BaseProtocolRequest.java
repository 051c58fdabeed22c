package com.tencent.gamejoy.protocol;

import android.os.Handler;
import android.os.Message;

import TelreZo.TCmdReq;
import TelreZo.TCmdRsp;
import TelreZo.TPkgRspHead;

import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.protocol.JceProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.constants.ClientCode;

import java.lang.ref.WeakReference;

/**
 * 手游宝请求基类：请求参数、回调Handler、请求包的公共头信息（ProtocolRuntimeConfig），
 * 回包按结果码分给onRequestSuccess / onRequestFailed
 */
public abstract class BaseProtocolRequest extends JceProtocolRequest
{

	/**
	 * 请求公共头：登录票据、渠道、设备等。
	 * 手游宝（ProtocolRuntimeConfigImpl）与聊天插件（PluginConstant.ChatProtocolRuntimeConfig）各自只实现其中一部分，
	 * 其余取默认值。
	 */
	public interface ProtocolRuntimeConfig
	{
		String getAppId();

		long getUin();

		String getAccessToken();

		default long getMark() { return 0L; }

		default String getPlatformId() { return ""; }

		default String getChannelId() { return ""; }

		default String getGameId() { return ""; }

		default String getNetworkType() { return ""; }

		default short getPlatformType() { return 0; }

		default int getLoginStatusCode() { return 0; }

		default String getPlatformSignKey() { return ""; }

		default boolean useWxPlatformId() { return false; }

		default byte[] getTicket(short accessTokenType) { return new byte[0]; }

		default byte[] getSessionKey(short accessTokenType) { return new byte[0]; }

		default String getOpenId(short accessTokenType) { return ""; }

		default short getAccessTokenType() { return 0; }

		default long getProductId() { return 0L; }

		default String getSessionId() { return ""; }

		default String getOpenId() { return ""; }

		default String getQimei() { return ""; }

		default short getServiceId() { return 0; }

		default short getChannelType() { return 0; }

		default String getAppSecret() { return ""; }

		default boolean isDebug() { return false; }

		default byte[] getTicketA(short type) { return new byte[0]; }

		default byte[] getTicketB(short type) { return new byte[0]; }

		default byte[] getTicketC() { return new byte[0]; }

		default String getServerKey(short type) { return ""; }

		default int getAppFlags() { return 0; }

		default String getClientVersion() { return ""; }

		default String getAppVersion() { return getClientVersion(); }

		default String getUuid() { return ""; }

		default long getClientId() { return 0L; }

		default short getPlatform() { return 0; }

		/** 以下为PB包头（TPbPkgReqHead / TPbCmdReqHead）所用 */
		default String getChannel() { return getChannelId(); }

		default String getCoChannel() { return ""; }

		default long getProductForm() { return 0L; }

		default int getSdkAppId() { return 0; }

		default int getLoginType() { return 0; }

		default boolean isRooted() { return false; }

		default long getStType() { return getAccessTokenType(); }

		default byte[] getStData() { return getTicket(getAccessTokenType()); }
	}

	/** 手游宝自己的公共头 */
	public static final ProtocolRuntimeConfig defaultRuntimeConfig = new ProtocolRuntimeConfigImpl();

	/** 构造时传入的参数，由packageJceStruct组成请求包 */
	protected Object[] params;

	protected WeakReference<Handler> handlerRef;

	private int requestType;

	public void setRequestType(int requestType)
	{
		this.requestType = requestType;
		setCmd(requestType);
	}

	public int getRequestType()
	{
		return requestType;
	}

	protected ProtocolRuntimeConfig getRuntimeConfig()
	{
		return defaultRuntimeConfig;
	}

	/**
	 * 回调的Handler；没有或已被回收时为null
	 */
	public Handler getHandler()
	{
		return handlerRef == null ? null : handlerRef.get();
	}

	protected void sendMessage(int what, int arg1, Object obj)
	{
		sendMessage(what, arg1, 0, obj);
	}

	protected void sendMessage(int what, int arg1, int arg2, Object obj)
	{
		Handler handler = getHandler();
		if (handler != null)
		{
			Message msg = handler.obtainMessage(what, arg1, arg2, obj);
			handler.sendMessage(msg);
		}
	}

	/**
	 * 由参数组成请求包；默认：参数是一个现成的JceStruct时就用它
	 */
	protected JceStruct packageJceStruct(Object... params)
	{
		return null;
	}

	/**
	 * packageJceStruct没有组成请求包时，用传入的现成JceStruct
	 */
	protected final JceStruct packageRequest(Object... params)
	{
		JceStruct struct = packageJceStruct(params);
		if (struct == null && params != null && params.length > 0 && params[0] instanceof JceStruct)
		{
			struct = (JceStruct) params[0];
		}
		return struct;
	}

	public JceStruct getReqJceStruct()
	{
		return packageRequest(params);
	}

	@Override
	public JceStruct getRequestStruct()
	{
		return getReqJceStruct();
	}

	/** 命令体（TCmdReq.cmdReqBody）的长度 */
	public int requestBodyLength;

	/** 回包命令体的长度：收到的与解压后的 */
	private int responseLength;

	private int responseRawLength;

	/** 账号类型：3 QQ，5 微信 */
	private int svcType;

	private String moduleId = "";

	/** 客户端已有数据的时间戳（秒），服务器据此判断是否有更新 */
	private int timestamp;

	private boolean paused;

	/** 暂停时收到的回包，resume时再处理 */
	private ProtocolResponse pendingResponse;

	public void setHandler(Handler handler)
	{
		handlerRef = handler == null ? null : new WeakReference<Handler>(handler);
	}

	public void setListener(ProtocolRequestListener listener)
	{
		setRequestListener(listener);
	}

	public void setSvcType(int svcType)
	{
		this.svcType = svcType;
	}

	/** 发请求的插件，由插件的协议代理在发送前填上 */
	protected PluginInfo pluginInfo;

	public void setPluginInfo(PluginInfo pluginInfo)
	{
		this.pluginInfo = pluginInfo;
	}

	public void setModuleId(String moduleId)
	{
		this.moduleId = moduleId;
	}

	public void setTimestamp(int timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setResponseLength(int length, int rawLength)
	{
		responseLength = length;
		responseRawLength = rawLength;
	}

	public String getLogTag()
	{
		return getRequestName();
	}

	/** 假数据只由FakeServer的监听者给出，请求自己不造假数据 */
	protected boolean isFakeMode()
	{
		return false;
	}

	/** 暂停：回包先留着，resume后再交给回调 */
	public void pause()
	{
		paused = true;
	}

	public void resume()
	{
		paused = false;
		ProtocolResponse response = pendingResponse;
		pendingResponse = null;
		if (response != null)
		{
			onResponse(response);
		}
	}

	/** 命令体：业务请求的JCE编码 */
	public TCmdReq buildCmdReq()
	{
		TCmdReq cmdReq = new TCmdReq();
		cmdReq.cmdReqBody = super.getBody();
		return cmdReq;
	}

	/**
	 * 请求包（JCE）：0 协议版本，1 命令字，2 序号，3 uin，4 uuid，5 渠道，6 版本号，7 账号类型，8 模块id，9 命令体TCmdReq，
	 * 10 客户端数据的时间戳
	 */
	@Override
	public byte[] getBody()
	{
		ProtocolRuntimeConfig config = getRuntimeConfig();
		TCmdReq cmdReq = buildCmdReq();
		requestBodyLength = cmdReq.cmdReqBody == null ? 0 : cmdReq.cmdReqBody.length;
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding("UTF-8");
		os.write(JceCommonData.PROTOCOL_VERSION, 0);
		os.write(getCmd(), 1);
		os.write(getSeqNo(), 2);
		os.write(config.getUin(), 3);
		os.write(JceCommonData.getUuid(), 4);
		os.write(config.getChannelId(), 5);
		os.write(JceCommonData.getAppVersionCode(), 6);
		os.write(svcType, 7);
		os.write(moduleId == null ? "" : moduleId, 8);
		os.write(cmdReq, 9);
		os.write(timestamp, 10);
		return os.toByteArray();
	}

	/**
	 * 回包（JCE）：0 包头TPkgRspHead，1 命令回包TCmdRsp；结果码与原因取自命令回包头，命令体按getResponseClass解码
	 */
	@Override
	protected ProtocolResponse parseResponse(byte[] data)
	{
		ProtocolResponse response = new ProtocolResponse(false);
		TCmdRsp cmdRsp = null;
		try
		{
			JceInputStream is = new JceInputStream(data);
			is.setServerEncoding("UTF-8");
			is.read(new TPkgRspHead(), 0, false);
			cmdRsp = (TCmdRsp) is.read(new TCmdRsp(), 1, false);
		}
		catch (Exception e)
		{
			RLog.errorWithThrowable("BaseProtocolRequest", e.getMessage(), e);
		}
		if (cmdRsp == null || cmdRsp.cmdRspHead == null)
		{
			response.setResultCode(-2);
			response.setResultMsg(ClientCode.getErrorMessage(-2));
			return response;
		}
		response.setResultCode(cmdRsp.cmdRspHead.cmdResultId);
		String resultMsg = cmdRsp.cmdRspHead.reason;
		if (TextUtils.isEmpty(resultMsg) && cmdRsp.cmdRspHead.cmdResultId != 0)
		{
			resultMsg = ClientCode.getErrorMessage(cmdRsp.cmdRspHead.cmdResultId);
		}
		response.setResultMsg(resultMsg);
		response.setTimestamp(cmdRsp.cmdRspHead.timestamp);
		int bodyLength = cmdRsp.cmdRspBody == null ? 0 : cmdRsp.cmdRspBody.length;
		setResponseLength(bodyLength, bodyLength);
		Class responseClass = getResponseClass();
		if (responseClass != null && bodyLength > 0)
		{
			try
			{
				response.setBusiResponse(WupTools.decodeWup(responseClass, cmdRsp.cmdRspBody));
			}
			catch (Exception e)
			{
				RLog.errorWithThrowable("BaseProtocolRequest", e.getMessage(), e);
				response.setResultCode(-2);
				response.setResultMsg(ClientCode.getErrorMessage(-2));
			}
		}
		return response;
	}

	@Override
	public void onResponse(ProtocolResponse response)
	{
		if (paused)
		{
			pendingResponse = response;
			return;
		}
		handleResponse(response);
	}

	/**
	 * 结果码0为成功，其余为失败
	 */
	public void handleResponse(ProtocolResponse response)
	{
		super.onResponse(response); // the listener hears it, also as a part of a merged answer
		if (response != null && response.getResultCode() == 0)
		{
			onRequestSuccess(response);
		}
		else if (response != null)
		{
			onRequestFailed(response);
		}
		else
		{
			onRequestFailed(-1, null);
		}
	}

	public void onRequestSuccess(ProtocolResponse response)
	{
	}

	/** 失败回包，默认按结果码和消息转给onRequestFailed(int, String) */
	public void onRequestFailed(ProtocolResponse response)
	{
		onRequestFailed(response.getResultCode(), response.getResultMsg());
	}

	public void onRequestFailed(int errorCode, String errorMsg)
	{
		onRequestFailure(errorCode, errorMsg);
	}

	public void onRequestFailure(int errorCode, String errorMsg)
	{
		onRequestError(errorCode, errorMsg);
	}

	public void onRequestError(int errorCode, String errorMsg)
	{
	}

	/** 回包能否缓存 */
	public boolean isCacheable()
	{
		return false;
	}

	public String getCacheKey()
	{
		return null;
	}
}
