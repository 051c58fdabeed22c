/*
 * Sends one slice of a picture upload as protocol command 430. The constructor copies fields from
 * an UploadPictureBody, and packageJceStruct later writes them into a TPicUploadReq. The reply is
 * decoded as TPicUploadStatusRsp. The success and failure callbacks are empty, so this class posts
 * no messages of its own.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TPicUploadReq;
import TelreZo.TPicUploadStatusRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.global.upload.photo.PhotoContentUploader;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class UploadPictureRequest extends QQGameProtocolRequest {

	private long uid;
	private String bid;
	private String parentId;
	private String extraId;
	private String fileId;
	private String picMd5;
	private int picSize;
	private int sliceStartPos;
	private byte[] picSlice;
	private String picDesc;
	private String pkgName;
	private String groupId;

	/**
	 * Body fields arrive under other names: for example, sha1 becomes picMd5, offset becomes
	 * sliceStartPos and fileKey becomes picDesc. Each request carries the single slice pieceData,
	 * which starts at offset.
	 */
	public UploadPictureRequest(Handler handler, PhotoContentUploader.UploadPictureBody body) {
		super(430, handler);
		uid = body.uin;
		bid = body.businessType;
		parentId = body.appId;
		extraId = body.sessionKey;
		fileId = body.vid;
		picMd5 = body.sha1;
		picSize = body.fileSize;
		sliceStartPos = body.offset;
		picSlice = body.pieceData;
		picDesc = body.fileKey;
		pkgName = body.extraKey;
		groupId = body.extraValue;

		// This command leaves out device info but requires login status.
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
	}

	@Override
	public void onRequestFailed(int errorCode, String extra) {
	}

	@Override
	protected JceStruct packageJceStruct(Object... input) {
		// Local and wire field names differ. For example, picDesc is written to sPicDsec and
		// parentId to parentid, so check both sides when adding a field.
		TPicUploadReq req = new TPicUploadReq();
		req.uid = uid;
		req.bid = bid;
		req.parentid = parentId;
		req.fileid = fileId;
		req.picMd5sum = picMd5;
		req.picSize = picSize;
		req.sliceStartPos = sliceStartPos;
		req.picSlice = picSlice;
		req.sPicDsec = picDesc;
		req.groupId = groupId;
		req.pkgName = pkgName;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TPicUploadStatusRsp.class;
	}

}
