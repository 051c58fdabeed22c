/*
 * Sends nearby-player protocol requests and turns their replies into Handler messages and observer
 * notifications. Each request names this object as its listener, so results come back through
 * onRequestSucessed or onRequestFailed, keyed by command ID. Replies to commands 334, 335 and 336
 * go to the request's own Handler, with a separate message code for each outcome. Successes also
 * update recordExists and notify "nearby" observers with code 1. Replies with any other command ID
 * produce no message.
 */
package com.tencent.gamejoy.business.lbs;

import TelreZo.TBodyLocationRecordExistRsp;

import android.os.Handler;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.business.ClearNearbyRecordRequest;
import com.tencent.gamejoy.protocol.business.GetNearbyLocationRecordRequest;
import com.tencent.gamejoy.protocol.business.GetNearbyUserRequest;

public class NearbyPlayerManager extends Observable implements
		ProtocolRequestListener {
	private boolean recordExists = false;

	public NearbyPlayerManager() {
		super("nearby");
	}

	/**
	 * Returns the value from sendRequest; the handler travels with the request and later receives
	 * the result message.
	 */
	public int requestNearbyUsers(Handler handler, int field, double Latitude,
			double Longitude, int startNumber, int searchNum) {

		GetNearbyUserRequest request = new GetNearbyUserRequest(handler, field,
				Latitude, Longitude, startNumber, searchNum);

		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int requestLocationRecord(Handler handler) {
		GetNearbyLocationRecordRequest request = new GetNearbyLocationRecordRequest(
				handler);

		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	/**
	 * Unlike the other senders, this one discards the sendRequest result.
	 */
	public void clearNearbyRecord(Handler handler) {
		ClearNearbyRecordRequest request = new ClearNearbyRecordRequest(
				handler);

		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public boolean getRecordExists() {
		return recordExists;
	}

	/**
	 * Packs what, arg1, arg2 and obj into one pooled Message; a request without a handler gets no
	 * message.
	 */
	private void sendResultMessage(BaseProtocolRequest request,
			int messageType, int arg1, int arg2, Object object) {
		Handler handler = request.getHandler();
		if (handler != null)
			handler.sendMessage(handler.obtainMessage(messageType, arg1, arg2,
					object));
	}

	@Override
	public void onRequestFailed(int CommandID, ProtocolRequest request,
			ProtocolResponse response) {
		switch (CommandID) {
		// 334 goes to the location-record handlers, 335 to clearing and 336 to the exist check,
		// the same mapping as the success switch below.
		case 334:
			handleLocationRecordFailure(request, response);
			break;
		case 335:
			handleClearRecordFailure(request, response);
			break;
		case 336:
			handleRecordExistFailure(request, response);
			break;
		}
	}

	@Override
	public void onRequestSucessed(int CommandID, ProtocolRequest request,
			ProtocolResponse response) {
		switch (CommandID) {
		case 334:
			handleLocationRecordSuccess(request, response);
			break;
		case 335:
			handleClearRecordSuccess(request, response);
			break;
		case 336:
			handleRecordExistSuccess(request, response);
			break;
		}
	}

	private void handleLocationRecordSuccess(ProtocolRequest request,
			ProtocolResponse response) {

		// A success message carries the request sequence number in arg1, the response timestamp in
		// arg2 and the business response in obj.
		if (request != null)
			sendResultMessage(
					(BaseProtocolRequest) request,
					8200,
					request.getSeqNo(), response.getTimestamp(),
					response.getBusiResponse());

		// Observers are notified only when this success flips recordExists from false to true; a
		// second successful fetch still sends 8200 but no notification.
		if (recordExists == false) {
			recordExists = true;
			notifyNormal(1);
		}
	}

	private void handleLocationRecordFailure(ProtocolRequest request,
			ProtocolResponse response) {

		// A failure message carries the result code in arg1, the request command in arg2 and the
		// result message in obj.
		int errorType = response.getResultCode();

		sendResultMessage((BaseProtocolRequest) request,
				8201, errorType,
				request.getCmd(), response.getResultMsg());
	}

	private void handleRecordExistSuccess(ProtocolRequest request,
			ProtocolResponse response) {

		TBodyLocationRecordExistRsp rsp = (TBodyLocationRecordExistRsp) response
				.getBusiResponse();
		// A null body leaves recordExists unchanged, yet observers are still notified below.
		if (rsp != null)
			recordExists = rsp.exist;

		if (request != null)
			sendResultMessage(
					(BaseProtocolRequest) request,
					8202,
					request.getSeqNo(), response.getTimestamp(),
					response.getBusiResponse());

		// Unlike 334, the exist check always notifies, even when the flag did not change.
		notifyNormal(1);
	}

	private void handleRecordExistFailure(ProtocolRequest request,
			ProtocolResponse response) {

		int errorType = response.getResultCode();

		sendResultMessage((BaseProtocolRequest) request,
				8203,
				errorType, request.getCmd(), response.getResultMsg());
	}

	private void handleClearRecordSuccess(ProtocolRequest request,
			ProtocolResponse response) {

		// Cleared before the message and notification, so any receiver that reads getRecordExists
		// sees false.
		recordExists = false;
		if (request != null)
			sendResultMessage((BaseProtocolRequest) request,
					8204, request.getSeqNo(),
					response.getTimestamp(), response.getBusiResponse());

		notifyNormal(1);
	}

	private void handleClearRecordFailure(ProtocolRequest request,
			ProtocolResponse response) {

		int errorType = response.getResultCode();

		sendResultMessage((BaseProtocolRequest) request,
				8205, errorType,
				request.getCmd(), response.getResultMsg());
	}

}
