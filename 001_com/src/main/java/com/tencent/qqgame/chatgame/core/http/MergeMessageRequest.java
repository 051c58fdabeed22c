/*
 * Bundles several sub-requests into one container request and splits the container reply back to
 * them. The constructor hands the sub-requests to the base class as the business fields and
 * indexes them by command id, and buildRequestStruct turns each one into a command entry. On a
 * reply, handleResponse routes each command response by its id to the matching sub-request through
 * deliverSubResponse, or passes a failed container reply to every sub-request unchanged.
 * onRequestSuccess and onRequestFailed post the whole batch to the handler.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodyCmdContainerReq;
import TelreZo.TBodyCmdContainerRsp;
import TelreZo.TCmdReq;
import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.WupTools;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;

import java.util.ArrayList;

/**
 * 复合请求，把多个子请求合并成一个http请求。
 */
public class MergeMessageRequest extends QmiPluginHttpProtocolRequest
{

	private QmiPluginHttpProtocolRequest[] subRequests = null;
	/**
	 * Keyed by each sub-request's command id; if two sub-requests share an id, the later one
	 * replaces the earlier, so only it receives routed responses.
	 */
	private SparseArray<QmiPluginHttpProtocolRequest> requestsByCmd = new SparseArray<QmiPluginHttpProtocolRequest>();
	private Handler handler=null;

	public MergeMessageRequest(Handler h, int cmd, QmiPluginHttpProtocolRequest... subRequests)
	{
		super(88, h, cmd, (Object[])subRequests);
		this.handler=h;
		this.subRequests = subRequests;
		setNeedLoginStatus(true);
		setNeedDeviceInfo(true);
		if (this.subRequests != null)
		{
			for (QmiPluginHttpProtocolRequest request : this.subRequests)
			{
				requestsByCmd.put(request.getCmd(), request);
			}
		}
	}

	/**
	 * 将各子请求转换为TCmdReq并放入容器请求
	 */
	@Override
	protected JceStruct buildRequestStruct(Object... businessField)
	{
		TBodyCmdContainerReq reqData = new TBodyCmdContainerReq();
		if (businessField != null && businessField.length > 0)
		{
			// Each non-null field must be a BaseProtocolRequest, since the constructor passes the
			// sub-requests here; null entries are skipped, so the list can be shorter than the
			// field count.
			reqData.cmdReqs = new ArrayList(businessField.length);
			for (int i = 0; i < businessField.length; i++)
			{
				BaseProtocolRequest req = (BaseProtocolRequest) businessField[i];
				if (req != null)
				{
					// A sub-request without its own handler falls back to the merged request's
					// handler so its result can still be posted.
					if(req.getHandler()==null)
					{
						req.setHandler(handler);
					}
					TCmdReq cmdReq = req.buildCmdReq();
					// Records the encoded body size, or 0 when there is no body.
					req.requestBodyLength = cmdReq.cmdReqBody == null ? 0 : cmdReq.cmdReqBody.length;
					reqData.cmdReqs.add(cmdReq);
				}
			}
		}
		return reqData;
	}

	@Override
	public void pause()
	{
		super.pause();
		if (subRequests != null)
		{
			for (int i = 0; i < subRequests.length; i++)
			{
				subRequests[i].pause();
			}
		}
	}

	@Override
	public void resume()
	{
		super.resume();
		if (subRequests != null)
		{
			for (int i = 0; i < subRequests.length; i++)
			{
				subRequests[i].resume();
			}
		}
	}

	@Override
	public void handleResponse(ProtocolResponse response)
	{
		super.handleResponse(response);
		// Only a zero container result code is split per command; any other code reaches every
		// sub-request as is.
		if (response.getResultCode() == 0)
		{
			TBodyCmdContainerRsp rsp = (TBodyCmdContainerRsp) response.getBusiResponse();
			ArrayList<TCmdRsp> cmdRsps = rsp.cmdRsps;
			if (subRequests != null && subRequests.length > 0 && cmdRsps != null)
			{
				for (int i = 0; i < cmdRsps.size(); i++)
				{
					TCmdRsp cmdRsp = cmdRsps.get(i);
					if (cmdRsp != null && cmdRsp.cmdRspHead != null)
					{
						// Command responses whose id matches no sub-request are dropped, and a
						// sub-request with no matching response gets no call here.
						QmiPluginHttpProtocolRequest request = requestsByCmd.get((int) cmdRsp.cmdRspHead.cmdId);
						if (request != null)
						{
							deliverSubResponse(request, cmdRsp);
						}
					}
				}
			}
		}
		else
		{
			if (subRequests != null && subRequests.length > 0)
			{
				for (int i = 0; i < subRequests.length; i++)
				{
					// 通知子请求失败
					QmiPluginHttpProtocolRequest request = subRequests[i];
					// The lengths are zeroed because a failed container reply has no per-command
					// body.
					request.setResponseLength(0, 0);
					request.handleResponse(response);
				}
			}
		}
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response)
	{
		TBodyCmdContainerRsp rsp = (TBodyCmdContainerRsp) response.getBusiResponse();
		// Holds decoded bodies in reply order, not in sub-request order, and only for ids that
		// match a sub-request.
		ArrayList<Object> responsesLst = new ArrayList<Object>();
		if (rsp != null && rsp.cmdRsps != null)
		{
			for (int i = 0; i < rsp.cmdRsps.size(); i++)
			{
				TCmdRsp cmdRsp = rsp.cmdRsps.get(i);
				if (cmdRsp != null && cmdRsp.cmdRspHead != null)
				{
					TCmdRspHead cmdHeader = cmdRsp.cmdRspHead;
					byte[] body = cmdRsp.cmdRspBody;
					QmiPluginHttpProtocolRequest request = requestsByCmd.get((int) cmdHeader.cmdId);
					if (request != null)
					{
						responsesLst.add(WupTools.decodeWup(request.getResponseClass(), body));
					}
				}
			}
		}
		// The message object is a two-element array: the sub-request array, then the decoded list.
		sendMessage(getMessageWhat(), response.getResultCode(), 0, new Object[]{subRequests, responsesLst});
	}

	@Override
	public void onRequestFailed(ProtocolResponse response)
	{
		// On failure the second element is the container's result message instead of a list.
		sendMessage(getMessageWhat(), response.getResultCode(), 0, new Object[]{subRequests, response.getResultMsg()});
	}

	/**
	 * 返回和cmd对应的Response类
	 */
	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TBodyCmdContainerRsp.class;
	}

	public void deliverSubResponse(QmiPluginHttpProtocolRequest request, TCmdRsp rsp)
	{
		Class rspBusiNessClass = request.getResponseClass();
		ProtocolResponse response = new ProtocolResponse();
		TCmdRspHead cmdRspHead = rsp.cmdRspHead;
		if (cmdRspHead != null)
		{
			response.setResultCode(cmdRspHead.cmdResultId);
			String errMessage = cmdRspHead.reason;
			// A non-zero result with an empty reason takes its text from ClientCode; a zero result
			// keeps the empty reason.
			if (TextUtils.isEmpty(errMessage) && cmdRspHead.cmdResultId != 0)
			{
				errMessage = ClientCode.getErrorMessage(cmdRspHead.cmdResultId);
			}
			response.setResultMsg(errMessage);
			response.setTimestamp(cmdRspHead.timestamp);
		}
		else
		{
			response.setResultCode(-26);
			response.setResultMsg(ClientCode.getErrorMessage(-26));
		}
		// reponse数据放到ProtocolResponse里面之后再往下分发。
		if (rspBusiNessClass != null)
		{
			// Example: a head with result 0, an empty reason and a null body gives len 0 and an
			// empty message, so the code becomes -21; a body that fails to decode yields -27
			// instead.
			long len = rsp.cmdRspBody != null ? rsp.cmdRspBody.length : 0L;
			request.setResponseLength((int) len, (int) len);
			if (len > 0L)
			{
				try
				{
					response.setBusiResponse(WupTools.decodeWup(rspBusiNessClass, rsp.cmdRspBody));
				}
				catch (Exception e)
				{
					response.setResultCode(-27);
					response.setResultMsg(ClientCode.getErrorMessage(-27));
				}
			}
			else if (response != null && TextUtils.isEmpty(response.getResultMsg()))
			{
				response.setResultCode(-21);
				response.setResultMsg(ClientCode.getErrorMessage(-21));
			}
		}
		// The sub-request is called in every case, even when its response class is null and no
		// body was decoded.
		request.handleResponse(response);
	}

}
