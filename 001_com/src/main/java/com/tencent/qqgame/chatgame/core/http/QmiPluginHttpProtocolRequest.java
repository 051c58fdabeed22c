/*
 * Base for the plugin's HTTP requests. It sets the command number, keeps the constructor arguments
 * so subclasses can turn them into a JCE struct, and holds the Handler weakly together with a
 * message code. Replies are split by result code: nonzero codes go to onRequestFailed and the rest
 * go to the parent class. Code 104 also shows a re-login toast. Subclasses change the login and
 * device flags after this constructor returns.
 */
package com.tencent.qqgame.chatgame.core.http;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.widget.QMiToast;

import java.lang.ref.WeakReference;

/**
 * 创建请求基类
 * 
 */
public abstract class QmiPluginHttpProtocolRequest extends BaseProtocolRequest {

	/**
	 * 请求服务对应处理消息
	 */
	private int messageWhat;
	
	/**
	 * 请求参数数组
	 */
    protected Object[] args;

    /**
     * Without a Handler, neither the weak reference nor messageWhat is set, so messageWhat stays
     * 0. The weak reference does not keep the Handler alive.
     */
    public QmiPluginHttpProtocolRequest(int cmd, Handler handler, int what, Object... args) {
    	setCmd(cmd);
        this.args = args;
        if (handler != null) {
	        this.handlerRef = new WeakReference<Handler>(handler);
	        setMessageWhat(what);
        }
        setNeedLoginStatus(true);
    }

    @Override
    protected BaseProtocolRequest.ProtocolRuntimeConfig getRuntimeConfig() {
        return PluginConstant.getRuntimeConfig();
    }
    
    @Override
    public void handleResponse(ProtocolResponse response) {
    	// A failed reply goes whole to onRequestFailed(ProtocolResponse): subclasses read its result
    	// code, message and body.
    	if (response != null && response.getResultCode() != 0) {
    		onRequestFailed(response);
    	} else {
    		super.handleResponse(response);
    	}
    	// Code 104 also shows a toast asking the user to log in again, after the failure callback,
    	// but only when a plugin context exists.
    	if(response.getResultCode() == 104||response.getResultCode() == 104){
    		if(PluginConstant.context!=null){
    			QMiToast.makeText(PluginConstant.context, "身份过期，请重新登录", 1000).show();
    		}
    	}
    }
    
    /**
     * 请求失败（结果码非0）
     * @param response 回包
     */
    public void onRequestFailed(ProtocolResponse response) {
    }

    /**
     * 创建http请求
     * @param args
     * @return http请求
     */
    protected abstract JceStruct buildRequestStruct(Object... args);

	public int getMessageWhat() {
		return messageWhat;
	}

	public void setMessageWhat(int messageWhat) {
		this.messageWhat = messageWhat;
	}
    
    /**
     * Each call rebuilds the struct from args, so subclasses that call this in their callbacks get
     * a new struct with the same values.
     */
    @Override
    public JceStruct getReqJceStruct() {
        return buildRequestStruct(args);
    }
}
