/*
 * Builds the secure report, package ID 14, that tells the server a conversation was opened or
 * closed at a message sequence number. The body can be saved as bytes through getEncodedData and
 * rebuilt later. To rebuild it, make the request with the empty constructor and call
 * setEncodedData before sending; once bytes are set, buildBody decodes them and ignores the
 * arguments.
 */
package com.tencent.qqgame.chatgame.core.protocol;

import DalbeRio.TBodyReportDialog;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.WupTools;
import com.tencent.qqgame.chatgame.core.net.ISavedRequest;

/**
 * 主动上报对话信息
 */
public class ProReportDialog extends BaseSendProtocolData implements
		ISavedRequest {
	/**
	 * Has no arguments, so setEncodedData must be called before buildBody or getEncodedData, or
	 * they would read args[0] to args[2].
	 */
	public ProReportDialog() {
		super();
		setPkgId(14);
		setSecure(true);
	}

	public ProReportDialog(String dialogId, boolean isOpen, long msgSeq) {
		super(dialogId, isOpen, msgSeq);
		setPkgId(14);
		setSecure(true);
	}

	/**
	 * 编码数据
	 */
	private byte[] encodedData = null;

	@Override
	public void setEncodedData(byte[] data) {
		encodedData = data;
	}

	@Override
	public Class getProtocolClass() {
		return ProReportDialog.class;
	}

	@Override
	protected JceStruct buildBody(Object[] params) {
		if (encodedData == null) {
			// An open conversation is reported as operation 0 and a closed one as 1.
			int operation = (Boolean) params[1] ? 0 : 1;
			TBodyReportDialog dialog = new TBodyReportDialog();
			dialog.dialogId = (String) params[0];
			dialog.operation = (short) operation;
			dialog.msgSeq = (Long) params[2];
			return dialog;
		} else {
			// Restores the body exactly as it was saved, whatever arguments this object holds.
			TBodyReportDialog dialog = WupTools.decodeWup(
					TBodyReportDialog.class, encodedData);
			return dialog;
		}
	}

	@Override
	public byte[] getEncodedData() {
		// Returns saved bytes if there are any. Otherwise it builds the same body as buildBody and
		// encodes it, without storing the result in encodedData.
		byte[] tmpEncodedData = null;
		if (encodedData != null) {
			tmpEncodedData = encodedData;
		} else {
			int operation = (Boolean) args[1] ? 0 : 1;
			TBodyReportDialog dialog = new TBodyReportDialog();
			dialog.dialogId = (String) args[0];
			dialog.operation = (short) operation;
			dialog.msgSeq = (Long) args[2];
			tmpEncodedData = WupTools.encodeWup(dialog);
		}
		return tmpEncodedData;
	}
}
