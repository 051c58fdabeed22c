/*
 * Client side of the message-notify service. It sends two request kinds, a per-zone message pull
 * and a query for new notifications, through private ProtoMessager subclasses, and turns pushed
 * notifications into the same MsgContent form. Request arguments are parked in fields (pullParams,
 * baton) before sending, because each task's buildRequest reads them from there and the response
 * listeners read them again. isPulling and isQuerying allow one outstanding request of each kind
 * and are cleared in every listener path. Pushes arrive either as network broadcasts or through
 * MsgBroadcastManger, and both end in onNotifyReceived; all outcomes go to the OnMsgCenterManager
 * given to the constructor.
 */
package com.tencent.gamemgc.model.msgcenter;

import android.content.Intent;
import android.os.Looper;

import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.ConnectionMonitor;
import com.tencent.gamemgc.framework.dataaccess.pb.WireHolder;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.model.broadcast.MsgBroadcastHandle;
import com.tencent.gamemgc.model.broadcast.MsgBroadcastManger;
import com.tencent.mgcproto.expressmsg.BusinessType;
import com.tencent.mgcproto.msgnotifysvrprotocol.CLIENT_TYPE;
import com.tencent.mgcproto.msgnotifysvrprotocol.GetSYBMessageReq;
import com.tencent.mgcproto.msgnotifysvrprotocol.GetSYBMessageRsp;
import com.tencent.mgcproto.msgnotifysvrprotocol.GetSYBNotifyReq;
import com.tencent.mgcproto.msgnotifysvrprotocol.GetSYBNotifyRsp;
import com.tencent.mgcproto.msgnotifysvrprotocol.NotifySybMsg2Client;
import com.tencent.mgcproto.msgnotifysvrprotocol.SYBMsgBoxContent;
import com.tencent.mgcproto.msgnotifysvrprotocol.UserInfo;
import com.tencent.mgcproto.msgnotifysvrprotocol.msg_notify_svr_cmd_types;
import com.tencent.mgcproto.msgnotifysvrprotocol.msg_notify_svr_subcmd_types;
import com.tencent.qt.base.net.BroadcastHandler;
import com.tencent.qt.base.net.NetworkEngine;

import java.io.IOException;
import java.util.ArrayList;

import okio.ByteString;

public class MsgCenterProxy{
	private PullMsgTask pullTask = null;
	private PullMsgListener pullListener = null;
	
	private QueryNewMsgTask queryTask = null;
	private QueryNewMsgListener queryListener = null;
	
	/**
	 * Receiver of every result; MsgCenterManager passes its proxyCallback here.
	 */
	private OnMsgCenterManager msgManagerListener = null;
	Integer defaultZone = 0;
	ALog.ALogger log = new ALog.ALogger("MsgCenterProxy","MsgCenter");
	
	/**
	 * Busy flags, set just before a request is sent and cleared in the matching listener's
	 * onResult or onError; while one is set, a second call of that kind returns -1 without
	 * sending.
	 */
	private Boolean isQuerying = false;
	private Boolean isPulling = false;
	
	/**
	 * Baton of the current query. queryHasNewMsgs writes it, QueryNewMsgTask.buildRequest reads
	 * it, and QueryNewMsgListener reads it to compute isNoMessage.
	 */
	private ByteString baton = null;
	private ConnectionMonitor connectionMonitor = null;
	boolean unusedFlag = false;
	
	public MsgCenterProxy(OnMsgCenterManager managerListener)
	{
		msgManagerListener = managerListener;
		// Registration exceptions are logged and swallowed, so construction always completes even
		// when some handlers were not added.
		try
		{
			register();
		}
		catch(Exception e)
		{
			log.error(e.toString());
		}
	}
	
	/**
	 * Treats an empty baton like a null one: null or zero bytes give false, and one or more bytes
	 * give true. isBatonNull, by contrast, checks only for null.
	 */
	public static Boolean hasBaton(ByteString baton)
	{
		if(baton == null || baton.size() <=0)
			return false;
		
		return true;
	}
	
	public void register() {
        //注册网络事件handler
        log.debug("[QTNetwork]注册网络事件回调");
        NetworkEngine.shareEngine().addBroadcastHandler(broadcastHandler);
        
        // The monitor is fetched from MGCContext once and reused; if it is already registered,
        // connectionListener is not added and only a warning is logged.
        if (connectionMonitor ==null) {
            log.info("createConnectionMonitor");
            connectionMonitor = MGCContext.getInstance().getConnectionMonitor();
        }
        if (!connectionMonitor.isRegistered()) {
            log.info("startMonitor");
            connectionMonitor.register(connectionListener);
        } else {
        	log.warn("monitor already started");
        }
        
        //实时通知注册
        MsgBroadcastManger.getInstance().addHandler(broadcastHandle);
    }
	
	//发起拉取消息请求
	PullParams pullParams = new PullParams();
	/**
	 * Returns -1 and sends nothing while a pull is pending, otherwise 0. A null zone becomes
	 * OnMsgCenterManager.defaultZone. The arguments go into pullParams rather than to the task,
	 * because PullMsgTask.buildRequest and PullMsgListener read them from there; the busy flag
	 * keeps them unchanged until the response arrives.
	 */
	public Integer pullNewMsgs(ByteString baton, Integer zone, Boolean reverseOrder)
	{
		log.debug(String.format("向服务器拉取新消息,zone:%d, reverseOrder:%b",zone,reverseOrder));
		if(isPulling)
		{
			log.warn("操作过快，正在拉取新消息");
			return -1;
		}
		if(pullTask == null)
		{
			pullTask = new PullMsgTask();
		}
		
		if(zone == null)
			zone = OnMsgCenterManager.defaultZone;
		
		pullParams.baton = baton;
		pullParams.zone = zone;
		pullParams.reverseOrder = reverseOrder;
		// Only PullMsgListener clears this flag, in its result and error paths.
		isPulling = true;
		
		if(pullListener == null)
			pullListener = new PullMsgListener();
		
		// The empty String array is only the encode parameter; the request contents come from
		// pullParams.
		pullTask.sendWithListener(pullListener, new String[0]);
		return 0;
	}
	
	
	//发起查询是否有新消息的请求
	public Integer queryHasNewMsgs(ByteString baton)
	{
		// Only logged: the query is sent the same way from any thread.
		Boolean isUIThread =  (Looper.getMainLooper().getThread() == Thread.currentThread());
		log.debug(String.format("[QTNetwork]向服务器查是否有新消息,主线程:%b",isUIThread));
		if(isQuerying)
		{
			log.warn("[QTNetwork]操作过快，正在查询新消息");
			return -1;
		}
		if(queryTask == null)
			queryTask = new QueryNewMsgTask();
		// Stored for QueryNewMsgTask.buildRequest and for the listener, which reports whether this
		// baton was null.
		this.baton = baton;
		isQuerying = true;
		
		if(queryListener == null)
			queryListener = new QueryNewMsgListener();
		
		queryTask.sendWithListener(queryListener, new String[0]);
		return 0;
	}
	
	//服务器新消息通知
	final void onNotifyReceived(int subCmd, byte[] data)
	{
		log.debug("服器推送过来新消息通知:0x1500,0x04" );
		
		NotifySybMsg2Client resultData = null;
		// A parse exception is logged and leaves resultData null, so the error branch below runs.
		try {
			resultData = WireHolder.getInstance().parseFrom(data, NotifySybMsg2Client.class);
		} catch (Exception ex) {
			log.error("[NotifySybMsg2Client]消息体解包异常, exception:" + ex.toString());
		}
		
		//解析适配, 方便上层
		Integer resultCode = OnMsgCenterManager.notifyError;
		Integer msgResult = 0;
		
		Integer zone = null;
		ArrayList<OnMsgCenterManager.MsgContent> msgList = new ArrayList<OnMsgCenterManager.MsgContent>();
		if(resultData != null && resultData.msg_content != null)
		{
			zone = resultData.msg_content.zone;
			msgList.add(toMsgContent(resultData.msg_content));
			
			resultCode = OnMsgCenterManager.notifyMsg;
		}
		else
		{
			log.error("notify或notify.msg_content为空");
			msgResult = -1;
		}
		
		log.debug(String.format("推送通知解析成功, Zone: %d", zone));
		if (msgManagerListener != null) 
			msgManagerListener.onMsgResult(resultCode, msgResult, 1, zone, msgList, null);
	
	}
	
	//------------------------------一些Proto转化-----------------------------
	private OnMsgCenterManager.MsgContent toMsgContent(SYBMsgBoxContent msg)
	{
		// Copies fields one to one; the timestamp keeps only msg_timestamp.msg_sec. userInfoList
		// is always created, so it is empty rather than null when src_user_list is null.
		OnMsgCenterManager.MsgContent msgContent = new OnMsgCenterManager.MsgContent();
		msgContent.timestamp = msg.msg_timestamp.msg_sec;
		msgContent.randomValue = msg.random_value;
		msgContent.business = msg.msg_business;
		msgContent.type = msg.msg_type;
		msgContent.content = msg.msg_content;
		msgContent.zone = msg.zone;
		msgContent.action = msg.action;
		msgContent.userInfoList = new ArrayList<OnMsgCenterManager.UserInfo>();
		msgContent.srcUserOpNum = msg.src_user_op_num;
		if(msg.src_user_list != null)
		{
			int size = msg.src_user_list.size();
			for(int i = 0; i < size; i++)
			{
				OnMsgCenterManager.UserInfo userInfo = new OnMsgCenterManager.UserInfo();
				UserInfo proto_user = msg.src_user_list.get(i);
				userInfo.id = proto_user.src_user_id;
				userInfo.faceUrl = proto_user.src_head_icon;
				// Nicknames arrive as bytes and are decoded as UTF-8.
				userInfo.name = StringUtils.byteStringToUtf8(proto_user.src_nick_name);
				userInfo.flag = proto_user.flag;
				msgContent.userInfoList.add(userInfo);
			}
		}
		return msgContent;
	}
	
	//---------------------------------------以下为事件回调--------------------------------------
	private ConnectionMonitor.OnConnectionMonitorListener connectionListener = new ConnectionMonitor.OnConnectionMonitorListener() {

		// Connection changes are only logged; pending pulls and queries are not resent here.
		@Override
		public void onConnect(int result) {
			log.debug("网络连接状态="+result);
		}

		@Override
		public void onHeartHandler(String err) {
		
		}};
	
	
	 /**
	  * Push path through MsgBroadcastManger: only the common new-message business type is
	  * accepted, and non-null content goes to onNotifyReceived.
	  */
	 MsgBroadcastHandle broadcastHandle = new MsgBroadcastHandle(){
	        @Override
	        public boolean acceptsBusinessType(int businessType) {
	            return businessType == BusinessType.SYB_BUSINESS_TYPE_COMMON_NEW_MSG_RECEIVED_NOTIFY.getValue();
	        }

	        @Override
	        public void onMessage(int businessType, byte[] content){
	            if (content!=null) {
	                // The message's business type is passed in as subCmd.
	                onNotifyReceived(businessType,content);
	            }
	        }
	    };
	
	/**
	 * Push path through NetworkEngine broadcasts. Only NETWORK_MSG_NOTIFY intents with cmd 0x1500
	 * and subCmd 0x04 are decoded; missing extras default to -1 and so are ignored.
	 */
	private BroadcastHandler broadcastHandler = new BroadcastHandler(){
        @Override          
        public void receiveBroadcastMessage(Intent intent){
        	log.debug("[QTNetwork]网络事件回调"+intent.toString());
            if (intent.getAction().equals(NetworkEngine.NETWORK_MSG_NOTIFY))
            {
                int cmd = intent.getIntExtra("cmd", -1);
                int subCmd = intent.getIntExtra("subCmd", -1);
                org.jboss.netty.buffer.ChannelBuffer body = (org.jboss.netty.buffer.ChannelBuffer) intent.getSerializableExtra("body");
                
                byte[] data = null;
                if(body != null)
                {
                    // Copies exactly readableBytes from the buffer and advances its reader index.
                    data = new byte[body.readableBytes()];
                    body.readBytes(data);
                }
                
                if(data != null)
                {
                	if(cmd == 0x1500 && subCmd ==0x04)
                		onNotifyReceived(subCmd,data);
                }
            }
        }
    }; 
    
    /**
     * Only null counts here, so an empty baton gives false. Its result is what the listeners pass
     * on as noNewMsg.
     */
    private Boolean isBatonNull(ByteString baton)
    {
    	if(baton == null )
    		return true;
    	
    	return false;
    }
    
    //---------------------------------------以下为对外回调----------------------------------------
    //获取消息列表回调
    private class PullMsgListener implements OnProtoMessagerListener<GetSYBMessageRsp, Boolean>
    {
		/**
		 * A response succeeds only when it is non-null and its result field is 0; a missing result
		 * field gives -1. On success every non-null entry of rsp_msg_list is converted. size, the
		 * raw list length including null entries, goes on as remainNum with the server's zone and
		 * new baton. On failure the request's zone and baton are echoed with a null list.
		 * isPulling is cleared before the listener runs, so the listener may start the next pull.
		 */
		@Override
		public void onResult(Boolean tag, GetSYBMessageRsp result) {
			ArrayList<OnMsgCenterManager.MsgContent> msgList = new ArrayList<OnMsgCenterManager.MsgContent>();
			// Computed from the baton that was sent, not the one returned.
			Boolean isBatonNull = isBatonNull(pullParams.baton);
			
			//result code设置原则
			Integer resultCode = -1;
			if(result!=null && result.result != null)
				resultCode = result.result;
			
			if(result!=null && resultCode == 0)
			{
				log.info("拉取消息成功, result:" +result.toString());
				log.info("拉取消息成功, result.zone:" +result.zone.toString());
				log.info("拉取消息成功, result.order_flag:" +result.order_flag.toString());
				int size = result.rsp_msg_list.size();
				for(int i = 0; i < size; ++i)
				{
					SYBMsgBoxContent msg = result.rsp_msg_list.get(i);
					if(msg != null)
					{
						log.info(String.format("消息%d: Business:%d, Type:%d, Zone:%d,operNum:%d", i, msg.msg_business,msg.msg_type,msg.zone,msg.src_user_op_num));
						msgList.add(toMsgContent(msg));
						
					}
				}
					
				log.debug(String.format("拉取消息解析成功, total: %d Zone: %d",size,result.zone));
				isPulling = false;
				ByteString baton = result.baton;
				if(msgManagerListener != null) 
					msgManagerListener.onPullResult(OnMsgCenterManager.pullSuccess, 0, size,result.zone, msgList,baton,isBatonNull,pullParams.reverseOrder);
			}
			else
			{
				log.error("拉取消息失败, result:" +resultCode.toString());
				isPulling = false;
				msgManagerListener.onPullResult(OnMsgCenterManager.pullFailed, resultCode,0,pullParams.zone, null,pullParams.baton,isBatonNull,pullParams.reverseOrder);
			}
		}
		
		/**
		 * Transport errors report pullError with the ProtoError ordinal as resultCode and echo the
		 * request's zone and baton.
		 */
		@Override
		public void onError(ProtoError e) {
			log.error("拉取消息出错，Error:"+ e.getDescription());
			
			Boolean isBatonNull = isBatonNull(pullParams.baton);
			isPulling = false;
			msgManagerListener.onPullResult(OnMsgCenterManager.pullError, e.ordinal(),0, pullParams.zone, null, pullParams.baton,isBatonNull,pullParams.reverseOrder);
		}
		
	}
    
    //判断是否有新消息回调
    private class QueryNewMsgListener implements OnProtoMessagerListener<GetSYBNotifyRsp,Boolean>
    {
		/**
		 * Uses the same success rule as the pull listener: a non-null response with result 0. On
		 * success each entry with non-null msg_content is converted, size counts all entries, and
		 * the new server baton is passed on. On failure the list is null and the sent baton is
		 * echoed. isNoMessage tells only whether the sent baton was null.
		 */
		@Override
		public void onResult(Boolean tag, GetSYBNotifyRsp result) {
			Boolean isNoMessage = isBatonNull(baton);
			
			//result code设置
			Integer resultCode = -1;
			if(result!=null && result.result != null)
				resultCode = result.result;
			
			if(result!=null && resultCode == 0)
			{
				log.debug("查询是否有消息成功, result: "+result.toString());
				
				//解析消息
				ArrayList<OnMsgCenterManager.MsgContent> msgList = new ArrayList<OnMsgCenterManager.MsgContent>();
				int size = result.rsp_notify_list.size();
				for(int i = 0; i < size; ++i)
				{
					NotifySybMsg2Client s = result.rsp_notify_list.get(i);
					if(s != null && s.msg_content != null)
					{
						log.info(String.format("消息%d: Business:%d, Type:%d, Zone:%d, TimeStamp: %d,operNums:%d", i, s.msg_content.msg_business,s.msg_content.msg_type,s.msg_content.zone,s.msg_content.msg_timestamp.msg_sec,s.msg_content.src_user_op_num));
						OnMsgCenterManager.MsgContent content = toMsgContent(s.msg_content);
						msgList.add(content);
					}
				}
				
				log.info(String.format("查询结果解析成功, MsgNum:%d",size));
				isQuerying = false;
				ByteString baton = result.baton;
				if (msgManagerListener != null) 
					msgManagerListener.onQueryResult(OnMsgCenterManager.querySuccess, resultCode,size, msgList,baton,isNoMessage);
			}
			else
			{
				log.error("查询是否有消息失败, result:" +resultCode.toString());
				isQuerying = false;
				if(msgManagerListener != null) 
					msgManagerListener.onQueryResult(OnMsgCenterManager.queryFailed, resultCode,0, null,baton,isNoMessage);
			}
		}
		
		/**
		 * Errors report queryError with resultCode 0 and the sent baton.
		 */
		@Override
		public void onError(ProtoError e) {
			log.error("查询是否有消息出错，Error:"+ e.getDescription());
			isQuerying = false;
			Boolean isNoMessage = isBatonNull(baton);
			if(msgManagerListener != null) 
				msgManagerListener.onQueryResult(OnMsgCenterManager.queryError, 0,0, null,baton,isNoMessage);
		}
    }
    
    
  //----------------------------------PullMsg协议描述
    private static class PullParams
    {
    	/**
    	 * Arguments of the pending pull, shared by pullNewMsgs, PullMsgTask.buildRequest and
    	 * PullMsgListener.
    	 */
    	public ByteString baton;
    	public Integer zone;
    	public Boolean reverseOrder;
    }
    
    /**
     * Request for the message list. encode ignores its parameters and builds the request from
     * pullParams and the account id; the response is unzipped before protobuf decoding.
     */
    private class PullMsgTask extends ProtoMessager {

		@Override
		protected byte[] encode(Object[] params) {
			return buildRequest((String[]) params);
		}

		@Override
		public Object parse(byte[] data) throws IOException {
			return parseResponse(data);
		}

		@Override
		protected int getCmd() 
		{
			return msg_notify_svr_cmd_types.CMD_SYBMSG_NOTIFY_SVR.getValue();
		}
		@Override
		protected int getSubCmd() 
		{
			return msg_notify_svr_subcmd_types.SUBCMD_GET_SYB_MESSAGE.getValue();
		}
		

		protected byte[] buildRequest(String... params) {
			
			GetSYBMessageReq.Builder req = new GetSYBMessageReq.Builder();
			
			ByteString baton = pullParams.baton;
			Integer zone = pullParams.zone;

			String uuid = getAccountId();
			log.debug(String.format("uuid: %s", uuid));
			log.debug(String.format("zone: %d",zone));
			log.debug(String.format("baton: %s",(baton == null)? "null":baton.toString()));
			log.debug(String.format("reverse order: %b", pullParams.reverseOrder));
			// 1 asks for reverse order and 0 for normal order, matching
			// OnMsgCenterManager.reverseFlag.
			req.order_flag(pullParams.reverseOrder ? 1 : 0);
			req.sybid(uuid);
			req.zone(zone);
			req.client_type(CLIENT_TYPE.syb_andriod.getValue());
			
			// The baton is left unset only when it is null; an empty baton is still sent.
			if(baton != null)
				req.baton(baton);
			
			return req.build().toByteArray();
		}
		
		public GetSYBMessageRsp parseResponse(byte[] data)
				throws IOException {

			GetSYBMessageRsp resultData = null;
			if (data != null) {
				log.debug(String.format("Data Len: %d", data.length));
				
				// The whole payload is unzipped first, then the base class's parseResponse
				// overload decodes it as GetSYBMessageRsp.
				byte[] unzipData = ZipUtils.unzip(data, 0, data.length);
				if (unzipData != null) {
					log.debug(String.format("UnZip Data Len: %d", unzipData.length));
				}

				try {
					resultData = (GetSYBMessageRsp) parseResponse(unzipData,GetSYBMessageRsp.class);
				} catch (IOException ex) {
					log.error("PullMsgHelper::parseResponse exception:" + ex.toString());
					throw ex;
				}
			} else {
				log.error("Data is null");
			}

			return resultData;
		}
    }
    
    //----------------------------------QueryNewMsg协议描述----------------------------
    private class QueryNewMsgTask extends ProtoMessager {

		/**
		 * Query request built from the baton field and the account id; response decoding mirrors
		 * PullMsgTask, using GetSYBNotifyRsp.
		 */
		@Override
		protected byte[] encode(Object[] params) {
			return buildRequest((String[]) params);
		}

		@Override
		public Object parse(byte[] data) throws IOException {
			return parseResponse(data);
		}

		@Override
	    protected int getCmd() 
	    {
	        return msg_notify_svr_cmd_types.CMD_SYBMSG_NOTIFY_SVR.getValue();
	    }
	    @Override
	    protected int getSubCmd() 
	    {
	        return msg_notify_svr_subcmd_types.SUBCMD_GET_SYB_NOTIFY.getValue();
	    }
	    

		protected byte[] buildRequest(String... params) 
		{
			GetSYBNotifyReq.Builder req = new GetSYBNotifyReq.Builder();
			
			// Read from the field set by queryHasNewMsgs; the isQuerying flag keeps it unchanged
			// until the response.
			ByteString baton_inc = baton;
			String uuid = getAccountId();
			
			log.debug(String.format("uuid: %s", uuid == null? "null" :uuid));
			log.debug(String.format("baton: %s",(baton_inc == null)? "null":baton_inc.toString()));
			
			req.sybid(uuid);
			req.client_type(CLIENT_TYPE.syb_andriod.getValue());
			if(baton_inc != null)
				req.baton(baton_inc);
			
			return req.build().toByteArray();
		}
		
		public GetSYBNotifyRsp parseResponse(byte[] data) throws IOException {

			GetSYBNotifyRsp resultData = null;
			if (data != null) {
				log.debug(String.format("Data Len: %d", data.length));
				
				byte[] unzipData = ZipUtils.unzip(data, 0, data.length);
				if (unzipData != null) {
					log.debug(String.format("UnZip Data Len: %d", unzipData.length));
				}

				try {
					resultData = (GetSYBNotifyRsp) parseResponse(unzipData,GetSYBNotifyRsp.class);
				} catch (IOException ex) {
					log.error("QueryNewMsgHelper::parseResponse exception:" + ex.toString());
					throw ex;
				}
			} else {
				log.error("data is null");
			}

			return resultData;
		}
    }

   
    
}
