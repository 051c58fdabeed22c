/*
 * Sends location-based picture requests (listing, reporting location, viewed and uploaded
 * pictures, energy count, praise and unpraise) through GameJoyProtocolManager, with this manager
 * as the listener on each. Its callbacks switch on the protocol command id and queue a Handler
 * message on the handler stored in the request. Two commands also update a per-account "locus
 * record" flag: a successful 400 turns it on and a successful 403 turns it off. Each real change
 * is saved to the default SharedPreferences under a key that includes the current uin, and is then
 * announced to observers. One volatile, lazily built instance is shared.
 */
package com.tencent.gamejoy.business.piclocus;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.business.ClearLbsImgLocationRequest;
import com.tencent.gamejoy.protocol.business.GetLBSImageListRequest;
import com.tencent.gamejoy.protocol.business.GetLbsImgEnergyCountRequest;
import com.tencent.gamejoy.protocol.business.GetMyUploadLbsImgRequest;
import com.tencent.gamejoy.protocol.business.PraiseLbsImgRequest;
import com.tencent.gamejoy.protocol.business.ReportLBSImageLocationRequest;
import com.tencent.gamejoy.protocol.business.ReportLookedLBSImgRequest;
import com.tencent.gamejoy.protocol.business.ReportUploadLbsImgRequest;

public class PictureLocusManager extends Observable implements ProtocolRequestListener {

	/**
	 * Volatile, so a thread that sees it non-null outside the lock also sees a fully constructed
	 * manager.
	 */
	private static volatile PictureLocusManager instance = null;

	/**
	 * Starts false. The first successful command 400 therefore always writes the preference and
	 * notifies observers.
	 */
	private boolean locusRecordEnabled = false;
	/**
	 * Cached on first use by getPreferences. It is package-visible rather than private.
	 */
	SharedPreferences preferences = null;

	private PictureLocusManager()
	{
		super("PicLoctionRecord");
	}

	public static PictureLocusManager getInstance()
	{
		if (instance == null) {
			synchronized ("PictureLocusManager") {
				if (instance == null)
					instance = new PictureLocusManager();
			}
		}
		return instance;
	}

	public int getLbsImageList(double longitude, double latitude, boolean bFromCache, boolean isForceUpdate, Handler handler)
	{
		GetLBSImageListRequest request = new GetLBSImageListRequest(handler, longitude, latitude, bFromCache, isForceUpdate);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int reportLbsImageLocation(double longitude, double latitude, Handler handler)
	{
		ReportLBSImageLocationRequest request = new ReportLBSImageLocationRequest(handler, longitude, latitude);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int reportLookedLbsImg(String id, Handler handler)
	{
		ReportLookedLBSImgRequest request = new ReportLookedLBSImgRequest(handler, id);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int getMyUploadLbsImg(int sinceTimestamp, Handler handler)
	{
		GetMyUploadLbsImgRequest request = new GetMyUploadLbsImgRequest(handler, sinceTimestamp);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int clearLbsImgLocation(Handler handler)
	{
		ClearLbsImgLocationRequest request = new ClearLbsImgLocationRequest(handler);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int getLbsImgEnergyCount(Handler handler)
	{
		GetLbsImgEnergyCountRequest request = new GetLbsImgEnergyCountRequest(handler);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int reportUploadLbsImg(String fileId, Handler handler)
	{
		ReportUploadLbsImgRequest request = new ReportUploadLbsImgRequest(handler, fileId);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int praiseLbsImg(String fileId, int energyCount, Handler handler)
	{
		// The trailing argument is 1 here and 2 in unpraiseLbsImg; those two methods differ only
		// in that value.
		PraiseLbsImgRequest request = new PraiseLbsImgRequest(handler, fileId, energyCount, 1);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int unpraiseLbsImg(String fileId, int energyCount, Handler handler)
	{
		PraiseLbsImgRequest request = new PraiseLbsImgRequest(handler, fileId, energyCount, 2);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	// Dispatches results by protocol command id to the handler of the request.
	@Override
	public void onRequestSucessed(int protocolCmd, ProtocolRequest request, ProtocolResponse rsp)
	{
		switch (protocolCmd) {
			case 401 :
				sendResultMessage((BaseProtocolRequest)request, 8800, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
			case 400:
				// The flag is updated before the handler message is queued, so a receiver that
				// reads the preference after 8802 already sees the new value.
				setLocusRecordEnabled(true);
				sendResultMessage((BaseProtocolRequest)request, 8802, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
			case 402:
				sendResultMessage((BaseProtocolRequest)request, 8804, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
			case 403:
				// Command 403 success turns the flag off, mirroring 400.
				setLocusRecordEnabled(false);

				sendResultMessage((BaseProtocolRequest)request, 8808, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
			case 405:
				sendResultMessage((BaseProtocolRequest)request, 8806, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
			case 406:
				sendResultMessage((BaseProtocolRequest)request, 8810, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
			case 407:
				sendResultMessage((BaseProtocolRequest)request, 8812, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
			case 436 :
				sendResultMessage((BaseProtocolRequest)request, 8814, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
		}
	}

	@Override
	public void onRequestFailed(int protocolCmd, ProtocolRequest request, ProtocolResponse rsp)
	{
		// Failure messages carry the server result code in arg1, the command id in arg2 and the
		// result message as obj. Command ids not listed are ignored.
		switch (protocolCmd) {
			case 401 :
				sendResultMessage((BaseProtocolRequest)request, 8801, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
			case 400:
				sendResultMessage((BaseProtocolRequest)request, 8803, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
			case 402:
				sendResultMessage((BaseProtocolRequest)request, 8805, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
			case 403:
				sendResultMessage((BaseProtocolRequest)request, 8809, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
			case 405:
				sendResultMessage((BaseProtocolRequest)request, 8807, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
			case 406:
				sendResultMessage((BaseProtocolRequest)request, 8811, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
			case 407:
				sendResultMessage((BaseProtocolRequest)request, 8813, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
			case 436 :
				// For 436, result codes 600 and 601 are not reported as failures. They are sent as
				// message 8800, the code used for a successful 401, with the success-style
				// arguments. Any other code gives 8815.
				if ((rsp.getResultCode() == 600) || (rsp.getResultCode() == 601)) {
					sendResultMessage((BaseProtocolRequest)request, 8800, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				}
				else
				    sendResultMessage((BaseProtocolRequest)request, 8815, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;
		}
	}

	/**
	 * Queues one message on the request's handler, with arg1 and arg2 taken as given: sequence
	 * number and timestamp on success, result code and command id on failure. A request without a
	 * handler is dropped silently.
	 */
	private void sendResultMessage(BaseProtocolRequest request, int msgType, int result, int protocolCmd, Object obj) {
		Handler handler = request.getHandler();
		if (handler != null)
			handler.sendMessage(handler.obtainMessage(msgType, result, protocolCmd, obj));
	}

	private void setLocusRecordEnabled(boolean isLocusRecordEnabled) {
	       // Only a real change is acted on, so repeated 400 successes do not rewrite the
	       // preference or notify observers again.
	       if (isLocusRecordEnabled != this.locusRecordEnabled) {
	          this.locusRecordEnabled = isLocusRecordEnabled;
	          SharedPreferences preference = getPreferences();
	          // The key is the fixed prefix followed by the current uin; for uin 12345 it becomes
	          // "pref_pic_locus_record12345". commit writes synchronously on the calling thread.
	          preference.edit().putBoolean(new StringBuilder("pref_pic_locus_record").append(getCurrentUin()).toString(), this.locusRecordEnabled).commit();
	          // Observers receive kind 1 with the new flag value, after the preference has been
	          // written.
	          super.notifyNormal(1, this.locusRecordEnabled);
	       }
	  }


	 /**
	  * Lazily fetches the app-wide default SharedPreferences once and reuses it. No lock is held,
	  * so concurrent first calls may each look it up.
	  */
	 private SharedPreferences getPreferences() {
	       if (this.preferences == null) {
	            this.preferences = PreferenceManager.getDefaultSharedPreferences(DLApp.getAppContext());
	       }

	        return this.preferences;
	    }

	 /**
	  * Reads the login manager on every call, so the preference key follows whichever account is
	  * logged in when the flag changes.
	  */
	 private long getCurrentUin() {
	       return MainLogicCtrl.sybLoginManager.getUin();
	   }
}
