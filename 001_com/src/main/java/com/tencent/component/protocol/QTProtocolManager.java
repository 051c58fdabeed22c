/*
 * Lazily created singleton that sends QTProtocolRequest objects. Each request is first offered to
 * the registered intercepters in order, and the first one that returns true stops it. Otherwise
 * BasePBProtocolRequest and JceTransparentProtocolRequest instances go through
 * GameJoyProtoMessager and all others through QTProtoMessager. Both messagers build the body with
 * encodeBody and publish the raw response bytes as a success, and results go to a
 * RequestResultCallback built from the manager and the request.
 */
package com.tencent.component.protocol;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.protocol.JceTransparentProtocolRequest;
import com.tencent.gamejoy.protocol.QTProtocolRequest;
import com.tencent.gamejoy.protocol.pb.BasePBProtocolRequest;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.JceProtoMessager;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessager;

import java.io.IOException;
import java.util.ArrayList;

public class QTProtocolManager {
	
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed
	 * instance to other threads.
	 */
	private static volatile QTProtocolManager instance;
	
	private QTProtocolManager() {}
	
	public static QTProtocolManager getInstance() {
		if (instance == null) {
			synchronized (QTProtocolManager.class) {
				if (instance == null) {
					instance = new QTProtocolManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * sendRequest iterates a copy, so an intercepter added while a request is being checked first
	 * applies to the next request.
	 */
	private ArrayList<ProtocolIntercepter> intercepters = new ArrayList<ProtocolIntercepter>();
	
	/**
	 * Null is ignored; duplicates are kept and would be consulted twice.
	 */
	public void addIntercepter(ProtocolIntercepter intercepter) {
		if (intercepter != null) {
			intercepters.add(intercepter);
		}
	}
	
	public void sendRequest(final QTProtocolRequest req) {
		ProtoMessager messager;
		boolean rs = false;
		
		if (intercepters.size() > 0) {
			ArrayList<ProtocolIntercepter> intercepterList = new ArrayList<ProtocolIntercepter>(intercepters);
			for (ProtocolIntercepter intercepter : intercepterList) {
				if (intercepter != null && intercepter.intercept(req))  {
					rs = true;
					break;
				}
			}
		}
		
		if (rs) {
			RLog.info("QTProtocolManager", "Request [cmd:"+req.getCmdString()+"] had been intercepted.");
			return;
		}
		
		// Only these two request types take the GameJoy path; every other request uses the QT
		// messager.
		if (req instanceof BasePBProtocolRequest || req instanceof JceTransparentProtocolRequest) {
			messager = new GameJoyProtoMessager(req);
			RLog.info("QTProtocolManager", "Send Request =>[ProtocolBuffer.GameJoy] [seqNo:"+req.getSeqNo()+"] [cmd:"+req.getCmdString()+"] [protocolRequest:"+req+"]");
		} else {
			messager = new QTProtoMessager(req);
			RLog.info("QTProtocolManager", "Send Request =>[ProtocolBuffer.QT] [seqNo:"+req.getSeqNo()+"] [cmd:"+req.getCmdString()+"]");
		}

		// An empty params array is passed, and both messagers' buildRequestData ignore params.
		messager.sendRequest(new RequestResultCallback(this, req), new Object[0]);
	}
		
	public static class QTProtoMessager extends ProtoMessager<Object, byte[], Boolean> {
		private QTProtocolRequest request;
		public QTProtoMessager(QTProtocolRequest request) {
			this.request = request;
		}

		@Override
		public int getCommand() {
			return request.getCmd();
		}

		@Override
		public int getSubCommand() {
			return request.subCmd;
		}

		@Override
		public byte[] buildRequestData(Object... params) {
			return request.encodeBody();
		}

		@Override
		public void parse(Object[] params, byte[] response,
				PBParser.ResultPublisher publisher) throws IOException {
			// Publishes success with the unparsed bytes, leaving decoding to the callback.
			publisher.publish(true, response);
		}
	}
	
	public static class GameJoyProtoMessager extends JceProtoMessager<Object, byte[], Boolean> {
		private QTProtocolRequest request;
		public GameJoyProtoMessager(QTProtocolRequest request) {
			this.request = request;
		}

		@Override
		protected boolean isJce() {
			// Returns false for BasePBProtocolRequest, the other request type routed to this
			// messager.
			return request instanceof JceTransparentProtocolRequest;
		}

		@Override
		protected int getJceCommand() {
			return request.getCmd();
		}

		@Override
		public byte[] buildRequestData(Object... params) {
			return request.encodeBody();
		}

		@Override
		public void parse(Object[] params, byte[] response,
				PBParser.ResultPublisher publisher) throws IOException {
			publisher.publish(true, response);
		}
	}
}
