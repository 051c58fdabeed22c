/*
 * Encodes video list requests for the recommend server and turns its compressed replies into
 * VideoListRespBean objects. ProtoMessager calls encode, which keeps the first VideoListReqBean in
 * currentReq. It later calls parse, which reads currentReq's tag id to build and filter items, so
 * a parse must follow an encode on the same instance. A reply that is null, not successful or
 * unparsable yields null. A successful one always carries an item list, possibly empty, plus label
 * tables when the server sends labels.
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
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.mgcproto.recommendsvr.GetVideoListsReq;
import com.tencent.mgcproto.recommendsvr.GetVideoListsRsp;
import com.tencent.mgcproto.recommendsvr.client_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_cmd_types;
import com.tencent.mgcproto.recommendsvr.result_code;
import com.tencent.mgcproto.recommendsvr.video_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okio.ByteString;

public class NewVideoListProtoProxy extends ProtoMessager {

	private VideoListReqBean currentReq;
	/**
	 * Copied onto every parsed item. Stays -1 when no identity was given.
	 */
	protected int gameId = -1;
	protected GameIdentity gameIdentity;
	private int subCmd = -1;

	public NewVideoListProtoProxy(int subCmd, GameIdentity gameIdentity) {
		this.gameIdentity = gameIdentity;
		this.subCmd = subCmd;
		if (gameIdentity != null) {
			gameId = gameIdentity.getGameId();
		}
	}

	@Override
	protected int getCmd() {
		return recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return subCmd;
	}

	@Override
	protected byte[] encode(Object... param) {
		// Arrays.copyOf retypes the varargs to VideoListReqBean[], so an argument of any other
		// type throws ArrayStoreException.
		return buildRequest(java.util.Arrays.copyOf(param, param.length, VideoListReqBean[].class));
	}

	protected byte[] buildRequest(VideoListReqBean... params) {
		GetVideoListsReq.Builder req = new GetVideoListsReq.Builder();
		// With no request bean, the request is built with default fields and currentReq keeps its
		// previous value.
		if (params != null && params.length > 0) {
			currentReq = params[0];
			req.user_id = getAccountId();
			// game_id is filled from the bean's reqIndex and from_index from its refreshType.
			// req_num asks for 8 items per page.
			req.game_id = currentReq.reqIndex;
			req.tag_id = currentReq.tagId;
			req.client_type = client_types.TYPE_ANDROID.getValue();
			req.from_index = currentReq.refreshType;
			req.req_num = 8;
			if (params[0].tagName != null) {
				req.label = ByteString.encodeUtf8(currentReq.tagName);
			}
			req.no_compress = 0;
		}
		if (VideoConstant.DEBUG) {
			log("query params" + "{user_id:" + req.user_id + ";game_id:" + req.game_id + ";builder.label:"
					+ StringUtils.byteStringToUtf8(req.label) + ";builder.client_type:" + req.client_type+";builder.tag_id:"+req.tag_id+";from_index:" + req.from_index + ";mSubCmd:" + subCmd + "}");
		}
		return req.build().toByteArray();
	}

	@Override
	public Object parse(byte[] buffer) throws IOException {
		return parseResponse(buffer);
	}

	private static void log(String msg) {
		VideoConstant.logDebug("NewVideoListProtoProxy", msg);
	}

	public VideoListRespBean parseResponse(byte[] buffer) throws IOException {
		VideoListRespBean result = null;
		try {
			// The whole buffer is decompressed before parsing. A null or corrupt buffer throws
			// into the catch below and gives null.
			GetVideoListsRsp rsp = (GetVideoListsRsp) parseResponse(ZipUtils.decompress(buffer, 0, buffer.length),GetVideoListsRsp.class);
			if (rsp != null && rsp.result == result_code.RESULT_SUCCESS.getValue()) {

				List<VideoItemBean> data = new ArrayList<VideoItemBean>();
				result = new VideoListRespBean();
				// A missing relay field becomes 0.
				result.resultState = rsp.relay == null ? 0 : rsp.relay;
				   result.items      = data;

				if (rsp.video_list != null && rsp.video_list.size() > 0) {
					if (VideoConstant.DEBUG) {
						log("最新视频" + "=====================rsp.game_id=" + rsp.game_id + ";rsp.relay=" + rsp.relay);
					}

					for (int i = 0; i < rsp.video_list.size(); i++) {
						VideoItemBean loader = new VideoItemBean(rsp.video_list.get(i),VideoConstant.getGameIdString(gameIdentity), currentReq.tagId);
						if (VideoConstant.DEBUG) {
							log("result:" + loader.toString());
						}
						loader.gameId = gameId;
					// The four listed video types are always kept. Any other type is kept only
					// when the request's tagId is below 16: with tagId 20 such an item is dropped,
					// and with tagId 3 it is kept.
					if (loader.video_type == video_types.TYPE_PERSONAL_VIDEO.getValue()
								|| loader.video_type == video_types.TYPE_RECORD_VIDEO.getValue()
								|| loader.video_type == video_types.TYPE_TV_VIDEO.getValue()
								|| loader.video_type == video_types.TYPE_POST_VIDEO.getValue()) {
							data.add(loader);
						}
						else if(currentReq.tagId < 16)
						{
							data.add(loader);
						}
					}
				}

				List<ByteString> label_list = rsp.label_list;
				if (label_list != null && label_list.size() > 0) {
					result.tables = new ArrayList<VideoTableBean>();
					Iterator<ByteString> itor = label_list.iterator();
					int i = 0;
					while (itor.hasNext()) {
						ByteString label = itor.next();
						// Tables are numbered by position, so labels [a, b, c] get the ids "0",
						// "1" and "2".
						VideoTableBean table = new VideoTableBean(String.valueOf(i++), label, VideoConstant.getGameIdString(gameIdentity));
						result.tables.add(table);
						if (VideoConstant.DEBUG) {
							log("videoTableBeans result:" + table.toString());
						}
					}
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ALog.e("NewVideoListProtoProxy", "后台返回数据解析错误：" + e.getMessage() + ";返回数据长度：" + (buffer == null ? 0 : buffer.length));
			result = null;
		}
		return result;
	}
}
