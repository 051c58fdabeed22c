/*
 * Wraps a TCP socket engine so callers can send framed payloads and receive split packets.
 * Outgoing bytes are packed by the package listener and sent through the engine. If the engine
 * reports zero or fewer bytes sent, the factory reconnects and retries once. Incoming raw bytes
 * arrive through onSocketDataReceiver, are split into protocol packets, and each packet is handed
 * to its own ReceivedPackageTask off the UI thread. The configuration defaults to an empty host on
 * port 8888 until setConfigure replaces it, and connect reads whichever configuration is current
 * when it is called.
 */
package com.tencent.component.net.socket;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;

public class TcpSocketFactory implements ISocketDataReceiveListener {
	private TcpSocketEngine engine = null;
	private ISocketPackageDataListener packageDataListener = null;
	private SocketConfigure configure = null;
	
	INotifyPackageReceiver packageReceiver = null;
	
	public TcpSocketFactory() {	
		this.engine = null;
		this.packageDataListener = new NetworkDataPackager();
		this.configure = new SocketConfigure("", 8888);
		
		// The engine is handed this factory as its receive listener, so received bytes come back
		// through onSocketDataReceiver.
		this.engine = new TcpSocketEngine(this);
	}
	
	public void setStatusListener(ISocketStatusListener statusListener) {
		if (this.engine != null) {
			this.engine.setStatusListener(statusListener);
		}
	}
	
	public void connect(int connectTimeout) {
		this.engine.connect(this.configure, connectTimeout);
	}
	
	/**
	 * Connects only when the engine reports no connection, then returns the engine's sent count;
	 * sendDatas handles a non-positive count.
	 */
	private int sendWithReconnect(int seq, int connectTimeout, byte[] sendData) throws Exception {
		if (!isConnected()) {
			connect(connectTimeout);
		}
		return engine.send(seq, sendData);
	}
	
	/**
	 * Returns true when the first send or the single retry reports a positive length. Returns
	 * false when both report zero or less, or when no packager is set. Exceptions from packing,
	 * connecting or sending propagate to the caller.
	 */
	public boolean sendDatas(int seq, int connectTimeout, byte[] sendData) throws Exception {
		boolean result = false;
		if (this.packageDataListener != null) {
			LogUtil.d("Socket.TcpSocketFactory", "sendDatas seq:"+seq);
			byte[] socketData = this.packageDataListener.packPackage(sendData);
			int len = sendWithReconnect(seq, connectTimeout, socketData);
			
			LogUtil.d("Socket.TcpSocketFactory", "sendDatas len:" + len);
			if (len <= 0) {
				// The retry reconnects unconditionally, even if isConnected was true before the
				// first send, then resends the same packed bytes once.
				connect(connectTimeout);
				int len2 = this.engine.send(seq, socketData);
				LogUtil.d("Socket.TcpSocketFactory", "sendDatas len2:" + len2);
				if (len2 <= 0) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}
	
	public boolean isConnected() {
		return this.engine.isConnected();
	}
	
	/**
	 * Passes the value to the engine's close2; no timeout is stored in this class.
	 */
	public void setConnectTimeout(int connectTimeout) {
		this.engine.close2(connectTimeout);
	}

	@Override
	public void onSocketDataReceiver(byte[] socketData, int validCount) {
		if (socketData != null) {
			LogUtil.d("Socket.TcpSocketFactory", "onSocketDataReceiver validCount = " + validCount + "; data = " + socketData.length);
		} else {
			LogUtil.d("Socket.TcpSocketFactory", "onSocketDataReceiver validCount = " + validCount + "; data = null");
		}
		
		if (this.packageDataListener != null) {
			// validCount limits how many bytes of socketData count as received; a null list is
			// treated as nothing to deliver.
			ArrayList<byte[]> protocolDatas = this.packageDataListener.splitPackages(socketData, validCount);
			if (protocolDatas != null) {
				for (int i = 0; i < protocolDatas.size(); ++i) {
					byte[] protocolData = protocolDatas.get(i);
					LogUtil.d("Socket.TcpSocketFactory", "onSocketDataReceiver receive protocolData byte = " + protocolData.length);
					// Each packet gets its own task, which carries this factory and runs off the
					// UI thread rather than in the receive callback.
					ThreadPool.runOnNonUIThread(new ReceivedPackageTask(this, protocolData));
				}
			}
		}
	}
	
	public void setPackageReceiver(INotifyPackageReceiver packageReceiver) {
		this.packageReceiver = packageReceiver;
	}
	
	public void setConfigure(SocketConfigure configure) {
		this.configure = configure;
	}
	
	/**
	 * The heartbeat interval is forwarded to the engine's setTimeout.
	 */
	public void setHeartbeatInterval(int interval) {
		this.engine.setTimeout(interval);
	}
}
