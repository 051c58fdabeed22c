/*
 * Builds a publish request (command 851) for a forum topic or reply from a TopicMsg.
 * packageJceStruct first collects uploaded picture ids and an optional video id into multi_media,
 * then copies the type and text fields, and finally parses the string ids into longs. The
 * callbacks are empty, and the reply is typed TPublishRsp.
 */
package com.tencent.gamejoy.protocol.business;

import SymeTec.TelreZo.TMultiMedia;
import SymeTec.TelreZo.TPublishReq;
import SymeTec.TelreZo.TPublishRsp;

import android.os.Handler;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.bbs.TopicMsg;

import java.util.ArrayList;

public class UploadTopicRequest extends QQGameProtocolRequest {
	private TopicMsg topicMsg;

	public UploadTopicRequest(Handler handler, TopicMsg topicMsg, Object... paramsExt) {
		super(851, handler, paramsExt);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
		this.topicMsg = topicMsg;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {

	}

	@Override
	public void onRequestFailed(int errorCode, String extra) {

	}

	@Override
	protected JceStruct packageJceStruct(Object... param) {
		TPublishReq req = new TPublishReq();
		// If topicMsg is null, an empty TPublishReq is sent.
		if (topicMsg != null) {
			if (topicMsg.pictures != null) {
				for (int i = 0; i < topicMsg.pictures.size(); i++) // 图片
				{
					TopicMsg.PictureInfo info = topicMsg.pictures.get(i);
					// Only pictures marked PICTURE_UPLOADED that have a non-empty imageId are
					// sent. Any other picture, for example one still uploading, is skipped without
					// notice. Pictures use media type 2.
					if ((info.uploadState == TopicMsg.PICTURE_UPLOADED) && (!TextUtils.isEmpty(info.imageId))) {
						TMultiMedia media = new TMultiMedia();
						media.type = 2;
						media.id = info.imageId;
						DLog.debug("UploadTopicRequest", "packageJceStruct photoId:" + media.id);
						// multi_media is created only when the first item arrives, so it stays
						// null when there is no media.
						if (req.multi_media == null) {
							req.multi_media = new ArrayList<TMultiMedia>();
						}
						req.multi_media.add(media);
					}
				}
			}

			// At most one video entry is added, with type 1, after all the pictures.
			if ((topicMsg.videoInfo != null) && (!TextUtils.isEmpty(topicMsg.videoInfo.videoId))) // 视频
			{
				TMultiMedia media = new TMultiMedia();
				media.type = 1;
				media.id = topicMsg.videoInfo.videoId;
				DLog.debug("UploadTopicRequest", "packageJceStruct videoId:" + media.id);
				if (req.multi_media == null) {
					req.multi_media = new ArrayList<TMultiMedia>();
				}
				req.multi_media.add(media);
			}

			req.module_type = topicMsg.moduleType;
			req.edit_type = topicMsg.editType;
			req.visible_type = topicMsg.visibleType;
			req.topic_category_id = topicMsg.categoryId;
			req.topic_type = topicMsg.topicType;
			req.topic_title = topicMsg.title;
			req.content = topicMsg.content;
			// When forumId is set, the six ids are parsed in order, and forumId fills both
			// forum_id and module_id. One unparseable value stops the rest: for example, a bad
			// replyId keeps forum_id, module_id and topic_id but leaves to_id and to_author_id
			// unset.
			if (!TextUtils.isEmpty(topicMsg.forumId))
			{
				try {
					req.forum_id = Long.parseLong(topicMsg.forumId != null ? topicMsg.forumId : "0");
					req.module_id = Long.parseLong(topicMsg.forumId != null ? topicMsg.forumId : "0");
					req.topic_id = Long.parseLong(topicMsg.topicId != null ? topicMsg.topicId : "0");
					req.reply_id = Long.parseLong(topicMsg.replyId != null ? topicMsg.replyId : "0");
					req.to_id = Long.parseLong(topicMsg.toId != null ? topicMsg.toId : "0");
					req.to_author_id = Long.parseLong(topicMsg.toAuthorId != null ? topicMsg.toAuthorId : "0");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// topic_id and reply_id are parsed again in separate try blocks. They are therefore
			// set even without a forumId, and a parse failure above does not prevent them.
			if (!TextUtils.isEmpty(topicMsg.topicId)) {
				try {
					req.topic_id = Long.parseLong(topicMsg.topicId);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			try {
				if (!TextUtils.isEmpty(topicMsg.replyId)) {
					req.reply_id = Long.parseLong(topicMsg.replyId);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Debug log of the fields that decide where and how the post is published.
			DLog.debug("UploadTopicInfo", "uploadMsgInfo:moduletype:" + req.module_type + "action:" + topicMsg.editType
					+ " moduleid:" + req.module_id + " edittype:" + req.edit_type + " visible:" + req.visible_type
					+ " categoryid:" + req.topic_category_id + " title:" + req.topic_title + " content:"
					+ req.content);
		}
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TPublishRsp.class;
	}

}
