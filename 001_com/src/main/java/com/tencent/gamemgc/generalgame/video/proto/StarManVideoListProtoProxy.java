/*
 * Encodes video list requests for the celebrity hall server and parses its compressed replies into
 * VideoListRespBean objects, reusing the recommend server's GetVideoListsReq and GetVideoListsRsp
 * messages. encode stores the first request bean in currentReq, which parse later reads for the
 * tag id, so parse needs an earlier encode on the same instance. Unlike the recommend list, every
 * returned item is kept and marked as a star-man item, and any label list in the reply is not
 * read.
 */
package com.tencent.gamemgc.generalgame.video.proto;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListReqBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoListRespBean;
import com.tencent.mgcproto.celebrityhallsvr_proto.celebrityhallsvr_cmd;
import com.tencent.mgcproto.recommendsvr.GetVideoListsReq;
import com.tencent.mgcproto.recommendsvr.GetVideoListsRsp;
import com.tencent.mgcproto.recommendsvr.client_types;
import com.tencent.mgcproto.recommendsvr.result_code;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class StarManVideoListProtoProxy extends ProtoMessager {

	private VideoListReqBean currentReq;
	protected int gameId = -1;
	protected GameIdentity gameIdentity;
	private int subCmd = -1;

	public StarManVideoListProtoProxy(int subCmd, GameIdentity gameIdentity) {
		this.gameIdentity = gameIdentity;
		this.subCmd = subCmd;
		if (gameIdentity != null) {
			gameId = gameIdentity.getGameId();
		}
	}

	@Override
	protected int getCmd() {
		return celebrityhallsvr_cmd.CMD_CELEBRITY_HALL_SVR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return subCmd;
	}

	@Override
	protected byte[] encode(Object... param) {
		// The varargs are retyped to VideoListReqBean[], so an argument of any other type throws
		// ArrayStoreException.
		return buildRequest(java.util.Arrays.copyOf(param, param.length, VideoListReqBean[].class));
	}

	protected byte[] buildRequest(VideoListReqBean... params) {
		GetVideoListsReq.Builder req = new GetVideoListsReq.Builder();
		if (params != null && params.length > 0) {
			currentReq = params[0];
			req.user_id = getAccountId();
			req.game_id = currentReq.reqIndex;
			req.tag_id = currentReq.tagId;
			req.client_type = client_types.TYPE_ANDROID.getValue();
			req.from_index = currentReq.refreshType;
			req.req_num = 8;
			if (params[0].tagName != null) {
				req.label = ByteString.encodeUtf8(currentReq.tagName);
			}
			req.no_compress = 0;
			// The only field beyond the recommend request: red_user_id is taken from the bean's
			// extraParam.
			req.red_user_id = currentReq.extraParam;
		}
		if (VideoConstant.DEBUG) {
			log("query params" + "{user_id:" + req.user_id + ";game_id:" + req.game_id + ";builder.label:"
					+ StringUtils.byteStringToUtf8(req.label) + ";builder.client_type:" + req.client_type+";builder.tag_id:"+req.tag_id+";from_index:" + req.from_index + ";red_user_id:" + req.red_user_id + ";mSubCmd:" + subCmd + "}");
		}
		return req.build().toByteArray();
	}

	@Override
	public Object parse(byte[] buffer) throws IOException {
		return parseResponse(buffer);
	}

	private static void log(String msg) {
		VideoConstant.logDebug("StarManVideoListProtoProxy", msg);
	}

	public VideoListRespBean parseResponse(byte[] buffer) throws IOException {
		VideoListRespBean result = null;
		try {
			// Decompresses the whole buffer first. A null or corrupt buffer throws into the catch
			// below and yields null.
			GetVideoListsRsp rsp = (GetVideoListsRsp) parseResponse(ZipUtils.decompress(buffer, 0, buffer.length),GetVideoListsRsp.class);
			if (VideoConstant.DEBUG) {
				if (rsp != null) {
					log("红人视频返回结果 rsp.result =" + rsp.result + ";rsp.relay="+rsp.relay+ ";mSubCmd=" + subCmd+";tagId="+currentReq.tagId);
				} else {
					log("红人视频返回空;mSubCmd=" + subCmd+";tagId="+currentReq.tagId);
				}
			}
			if (rsp != null && rsp.result == result_code.RESULT_SUCCESS.getValue()) {
				List<VideoItemBean> data = new ArrayList<VideoItemBean>();
				result = new VideoListRespBean();
				// A missing relay field becomes 0. items is set even when video_list is empty.
				result.resultState = rsp.relay == null ? 0 : rsp.relay;
				result.items = data;
				if (rsp.video_list != null && rsp.video_list.size() > 0) {
					for (int i = 0; i < rsp.video_list.size(); i++) {
						VideoItemBean loader = new VideoItemBean(rsp.video_list.get(i),VideoConstant.getGameIdString(gameIdentity),currentReq.tagId);
						// This log call runs for every item whether or not DEBUG is set.
						log("result:" + loader.toString());
						loader.gameId = gameId;
						// user_name is blanked and isStarMan is set on every item. All items are
						// kept, with no type filter.
						loader.user_name = "";
						loader.isStarMan = true;
						data.add(loader);
					}
				}
			} else {
				// A null reply or a non-success result code returns null without building a
				// result.
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ALog.e("StarManVideoListProtoProxy", "后台返回数据解析错误：" + e.getMessage() + ";返回数据长度："+ (buffer == null ? 0 : buffer.length));
			result = null;
		}

		return result;
	}
}
