/*
 * Sends photo-related protocol requests through the shared GameJoyProtocolManager and turns their
 * results into Android Handler messages and observer notifications. Each public request method
 * builds one request object, usually attaches this manager as its listener, and returns whatever
 * sendRequest returns. This manager's two callbacks switch on the protocol command id and forward
 * the business response or error to the Handler stored inside the request. Image details are kept
 * in an in-memory map by image id, so getImageDetail can answer from it without a round trip. One
 * shared instance is reached through getInstance.
 */
package com.tencent.gamejoy.business.photo;

import TelreZo.TBodyViewPopImgDetailResp;
import TelreZo.TDelUserPicRsp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.photo.PhotoContentUploader;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.business.DelUserPicRequest;
import com.tencent.gamejoy.protocol.business.GetBigPicInfoRequest;
import com.tencent.gamejoy.protocol.business.GetImageDetailRequest;
import com.tencent.gamejoy.protocol.business.GetPopImageRequest;
import com.tencent.gamejoy.protocol.business.GetUploadPopImgListRequest;
import com.tencent.gamejoy.protocol.business.GetUserPicInfoRequest;
import com.tencent.gamejoy.protocol.business.UploadPictureRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoManager extends Observable implements ProtocolRequestListener {

	/**
	 * Lazily created by getInstance and then reused for every caller.
	 */
	private static PhotoManager instance = null;
	
	/**
	 * Maps an image id to its detail response. It is filled only when command 435 succeeds and is
	 * read only by getImageDetail. Nothing in this class removes entries, so it holds one entry
	 * per distinct id fetched.
	 */
	private HashMap imageDetailCache = new HashMap();

	private PhotoManager()
	{
		// Observable source name; the same string is used as the EventCenter source when command
		// 431 succeeds.
		super("getPhotoListDetails");
	}

	public static PhotoManager getInstance()
	{
		// The second null check inside the lock stops two threads that both passed the first check
		// from each creating an instance.
		if (instance == null)
			synchronized ("PhotoManager") {
				if (instance == null)
					instance = new PhotoManager();
			}
		return instance;
	}

	public int uploadPicture(PhotoContentUploader.UploadPictureBody body, ProtocolRequestListener listener, Handler handler)
	{
		UploadPictureRequest request = new UploadPictureRequest(handler, body);
		// The caller's listener is attached rather than this manager, so upload results go to that
		// listener instead of through the switches below.
		request.setRequestListener(listener);
        return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int getSelfPicInfo(String space, int startIndex, int endIndex, Handler handler) {
		// Uses the uin of the currently logged-in account from the login manager.
		return getUserPicInfo(MainLogicCtrl.sybLoginManager.getUin(), space, startIndex, endIndex, handler);
	}

	public int getUserPicInfo(long uin, String space, int startIndex, int endIndex, Handler handler) {
		GetUserPicInfoRequest request = new GetUserPicInfoRequest(handler, uin, "gqq_photo", space, startIndex, endIndex);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int deleteUserPic(String fileid, String picMd5, Handler handler)
	{
		long uin = MainLogicCtrl.sybLoginManager.getUin();
		// The same fixed "gqq_photo" string that getUserPicInfo passes is sent along with the file
		// id and MD5 of the picture.
		DelUserPicRequest request = new DelUserPicRequest(handler, uin, "gqq_photo", fileid ,picMd5);
		request.setRequestListener(this);
        return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int getPopImage(int updateIntervalInSecond, boolean getAvatar, boolean getDefaultBG, boolean getTop, boolean getDefaultAlbum, boolean getRecommendImg, boolean getCelebrityImg, Handler handler)
	{
		// Unlike the other request methods, no listener is attached here.
		GetPopImageRequest request = new GetPopImageRequest(handler, updateIntervalInSecond, getAvatar, getDefaultBG, getTop, getDefaultAlbum, getRecommendImg, getCelebrityImg);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int getUploadPopImgList(long uin, Handler handler)
	{
		GetUploadPopImgListRequest request = new GetUploadPopImgListRequest(handler, uin);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int getImageDetail(String imgId, Handler handler, boolean forceRefresh)
	{
		TBodyViewPopImgDetailResp cache = (TBodyViewPopImgDetailResp)this.imageDetailCache.get(imgId);
		// A cached entry is used only when the caller does not ask to refresh. With forceRefresh
		// true, a cached id still goes to the server and the new reply overwrites the entry.
		if ((cache != null) && (!forceRefresh))
		{
			// With a null handler, a cache hit delivers nothing, yet it still returns 0 and sends
			// no request.
			if (handler != null)
			{
				Message msg = Message.obtain();
				msg.what = 9004;
				// arg1 and arg2 are 0 here, whereas the network path puts the sequence number and
				// the timestamp in them.
				msg.arg1 = 0;
				msg.arg2 = 0;
				msg.obj = cache;

				handler.sendMessage(msg);
			}
			return 0;
		}

		GetImageDetailRequest request = new GetImageDetailRequest(handler, imgId);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	public int getBigPicInfo(Handler handler, ArrayList srcPicIdList)
	{
		GetBigPicInfoRequest request = new GetBigPicInfoRequest(handler, srcPicIdList);
		request.setRequestListener(this);
		return GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	// Dispatches results by protocol command id to the handler of the request.
	@Override
	public void onRequestSucessed(int protocolCmd, ProtocolRequest request, ProtocolResponse rsp)
	{
		switch (protocolCmd) {
        
		case 430 :
			sendResultMessage((BaseProtocolRequest)request, 8900, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
			// Besides the request's own handler, observers of this manager are notified with kind
			// 2. Command 434 below uses kind 1.
			super.notifyNormal(2, 8900, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
			break;
			
		case 432 :
			sendResultMessage((BaseProtocolRequest)request, 8902, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
			break;
			
		case 434 :
			sendResultMessage((BaseProtocolRequest)request, 9002, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
			super.notifyNormal(1, 9002, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
			break;
			
		case 431 :
			Handler getUploadPopImgListHandler = ((BaseProtocolRequest)request).getHandler();
			if (getUploadPopImgListHandler != null) {
				// The message object is a two-element array holding the request and the business
				// response, so the receiver can read both.
				getUploadPopImgListHandler.sendMessage(getUploadPopImgListHandler.obtainMessage(8904, request.getSeqNo(),
						rsp.getTimestamp(), new Object[]{ request, rsp.getBusiResponse()}));
			}
			EventCenter.getInstance().notify(new EventSource("getPhotoListDetails"), 3, null, request, rsp.getBusiResponse());
			break;

		case 435 :
			TBodyViewPopImgDetailResp res = (TBodyViewPopImgDetailResp)rsp.getBusiResponse();
			// The entry is stored before the message is queued. A handler that reacts to 9004 by
			// calling getImageDetail without forceRefresh therefore already gets the cached value.
			this.imageDetailCache.put(((GetImageDetailRequest)request).imgId, res);
			sendResultMessage((BaseProtocolRequest)request, 9004, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
			break;

		case 438 :
			sendResultMessage((BaseProtocolRequest)request, 9012, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
			break;
		}
	}

	@Override
	public void onRequestFailed(int protocolCmd, ProtocolRequest request, ProtocolResponse rsp)
	{
		// For 430, 434, 432 and 431, arg1 carries the server result code, arg2 the command id and
		// obj the result message. Command ids not listed are ignored.
		switch (protocolCmd) {
			case 430:
				sendResultMessage((BaseProtocolRequest)request, 8901, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				super.notifyNormal(2, 8901, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;

			case 434:
				sendResultMessage((BaseProtocolRequest)request, 9003, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				super.notifyNormal(1, 9003, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;

			case 432 :
				sendResultMessage((BaseProtocolRequest)request, 8903, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;

			case 431 :
				sendResultMessage((BaseProtocolRequest)request, 8905, rsp.getResultCode(), protocolCmd, rsp.getResultMsg());
				break;

			case 435:
				// Failures of 435 and 438 carry the sequence number, timestamp and business
				// response, in the same layout as the success path.
				sendResultMessage((BaseProtocolRequest)request, 9005, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;

			case 438:
				sendResultMessage((BaseProtocolRequest)request, 9013, request.getSeqNo(), rsp.getTimestamp(), rsp.getBusiResponse());
				break;
		}
	}

	/**
	 * Queues one message on the handler held by the request, with arg1 and arg2 set to whatever
	 * the caller passes. The parameter names fit only the failure calls; success calls pass the
	 * sequence number and the timestamp. A request without a handler is dropped silently.
	 */
	private void sendResultMessage(BaseProtocolRequest request, int msgType, int result, int protocolCmd, Object obj) {
		Handler handler = request.getHandler();
		if (handler != null)
			handler.sendMessage(handler.obtainMessage(msgType, result, protocolCmd, obj));
	}

	/**
	 * Expects the pair array posted for message 8904: element 0 the request, element 1 the
	 * response. An array shorter than 2 or a null element gives false. Success also needs retcode
	 * 0 and a non-empty file id, so a request with a null fileId and retcode 0 still yields false.
	 * Elements of the wrong type throw ClassCastException.
	 */
	public static boolean isDeleteUserPicSuccess(Object[] params)
	{
		boolean isSuccess = false;
		if (params.length < 2)
			return isSuccess;
		DelUserPicRequest request = (DelUserPicRequest)params[0];
		if (request == null)
			return isSuccess;
		TDelUserPicRsp rsp = (TDelUserPicRsp)params[1];
		if (rsp == null)
			return isSuccess;
		return rsp.retcode == 0 && !TextUtils.isEmpty(request.fileId);
	}
}
